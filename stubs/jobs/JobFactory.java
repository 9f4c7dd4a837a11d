package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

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

    /** Job() with no parent (ByteBotCoordinator's own job). */
    public static CompletableJob create() {
        return JobKt.Job(null);
    }
}
