package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.SupervisorKt;

/**
 * Facade for the Job() builder of kotlinx.coroutines (JobKt) under the name the files use.
 */
public final class JobFactory {
    private JobFactory() {
    }

    /** Job() with no parent. */
    public static CompletableJob createJob() {
        return JobKt.Job(null);
    }


    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl create() {
        return (JobImpl) JobKt.Job(null);
    }

    /** kotlinx.coroutines.SupervisorJob() */
    public static CompletableJob createSupervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl getInstance() {
        return (JobImpl) JobKt.Job(null);
    }

    /** kotlinx.coroutines.Job() (a JobImpl, typed CompletableJob: Kotlin callers can't see JobImpl) */
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
