package hashing;

/**
 * Facade for the R8 hashCode-fold outline of data classes under this name: combine ->
 * (value.hashCode() + hash) * multiplier for an object field.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
