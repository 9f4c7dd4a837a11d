package tn;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Facade for the shrunk kotlinx.coroutines job builder the files call as tn.c_2. */
public final class c_2 {
    private c_2() {
    }

    /** SupervisorJob() with no parent. */
    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }
}
