package jobs;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobImpl;

/**
 * Facade for the Job() builder of kotlinx.coroutines (JobKt) under the name the files use.
 */
public final class JobFactory {
    private JobFactory() {
    }

    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl create() {
        return (JobImpl) JobKt.Job(null);
    }
}
