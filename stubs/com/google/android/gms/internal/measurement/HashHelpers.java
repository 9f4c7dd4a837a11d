package com.google.android.gms.internal.measurement;

/**
 * The R8 outlines of data class hashCode/toString steps, under the name the app.sonic values call
 * (as g6_2 beside it).
 */
public final class HashHelpers {
    private HashHelpers() {
    }

    /** (Integer.hashCode(value) + hash) * multiplier */
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** (Long.hashCode(value) + hash) * multiplier */
    public static int combineLongHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
