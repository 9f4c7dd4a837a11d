package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Facade under the name LumaPlayerController calls: hands on to kotlinx.coroutines.SupervisorKt. */
public final class Jobs {
    private Jobs() {
    }

    /** kotlinx.coroutines.SupervisorJob() (no parent) */
    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
