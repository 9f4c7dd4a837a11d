package math;

/**
 * Facade for kotlin.math's internal constant LN2 (Constants.LN2 = ln 2) under the name the audio
 * decoders use; naturalLogBase is the same constant under the name the reverse decoder reads.
 */
public final class MathConstants {
    private MathConstants() {
    }

    /** ln 2 (kotlin.math Constants.LN2) */
    public static final double LN2 = Math.log(2.0);

    /** ln 2 as well: the reverse decoder divides a natural log by it to get octaves (cents / 1200). */
    public static final double naturalLogBase = LN2;
}
