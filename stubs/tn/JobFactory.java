package tn;

import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;

/**
 * Facade for kotlinx.coroutines.JobKt under the name the decompiled files use;
 * not here (app helpers not identified yet): b.
 */
public final class JobFactory {
    private JobFactory() {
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
