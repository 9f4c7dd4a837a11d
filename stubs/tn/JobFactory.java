package tn;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Facade for the shrunk kotlinx.coroutines job builders under the name the files use. */
public final class JobFactory {
    private JobFactory() {
    }

    /** SupervisorJob() with no parent. */
    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }
}
