package app.async;

import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;

/**
 * Facade for kotlinx.coroutines.JobKt under the name the decompiled files use.
 */
public final class JobFactory {
    private JobFactory() {
    }

    /** kotlinx.coroutines.Job() (a JobImpl) */
    public static JobImpl create() {
        return (JobImpl) JobKt.Job(null);
    }
}
