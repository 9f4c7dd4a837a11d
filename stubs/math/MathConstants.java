package math;

/**
 * Facade for kotlin.math's internal constant LN2 (Constants.LN2 = ln 2) under the name the audio
 * decoders use.
 */
public final class MathConstants {
    private MathConstants() {
    }

    /** ln 2 (kotlin.math Constants.LN2) */
    public static final double LN2 = Math.log(2.0);
}
