package com.google.android.gms.internal.measurement;

/**
 * Facade for R8 outlines of data classes' hashCode and toString under this made-up name: the
 * hashCode folds (hash + field hash) * multiplier and the boolean tail of toString.
 */
public final class HashCodeUtil {
    private HashCodeUtil() {
    }

    /** (Integer.hashCode(value) + hash) * multiplier */
    public static int combineInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** (value.hashCode() + hash) * multiplier */
    public static int combineObject(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
