package hashing;

/**
 * The outlined hashCode fold of a data class (as FloatHashUtil), under the name ActiveLumaPlayersState calls.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** (value.hashCode() + hash) * multiplier */
    public static int combine(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
