package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Facade for kotlinx.coroutines.JobKt, kotlinx.coroutines.SupervisorKt under the name the decompiled files use;
 * not here (app helpers not identified yet): getDefault.
 */
public final class JobFactory {
    private JobFactory() {
    }

    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl create() {
        return (JobImpl) JobKt.Job(null);
    }

    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl createJob() {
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

    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl newJob() {
        return (JobImpl) JobKt.Job(null);
    }
}
