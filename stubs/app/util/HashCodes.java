package app.util;

/** Facade for the R8 outline of a data class hashCode step the decompiled files call under this name. */
public final class HashCodes {
    private HashCodes() {
    }

    /** (value.hashCode() + hash) * multiplier; value must not be null. */
    public static int combine(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
