package tn;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;

/** Facade for the shrunk kotlinx.coroutines job builders under the name the files use. */
public final class JobFactory {
    private JobFactory() {
    }

    /** SupervisorJob() with no parent. */
    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }


    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl createJob() {
        return (JobImpl) JobKt.Job(null);
    }

    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl newJob() {
        return (JobImpl) JobKt.Job(null);
    }
}
