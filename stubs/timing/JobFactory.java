package timing;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Facade for kotlin.time.DurationKt under the name the decompiled files use.
 */
public final class JobFactory {
    private JobFactory() {
    }

    /** DurationKt.toDuration(Int, DurationUnit): the duration's raw value. */
    public static long toDuration(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
