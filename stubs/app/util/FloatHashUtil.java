/*
 * Every public member does one of three things. It appends a value and a suffix to the given
 * builder and returns the builder's whole text, which also leaves the builder changed. Or it
 * returns the sum of the value's boxed-type hash and a running hash, times a multiplier. Or it
 * stores an int under a DataStore key. Names within each group differ but their bodies match:
 * combine(2, 31, 31) gives (2 + 31) * 31 = 1023, and larger values wrap on int overflow.
 */
package app.util;

/**
 * Facade for the R8 outlines that the decompiled files call under this name (hashCode folds of
 * data classes, StringBuilder tails of their toString, string concatenations, linear blends);
 * each member does what the outlined code did.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndString(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndString(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendStringAndSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendStringAndSuffix(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendStringAndSuffix(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendStringAndSuffix(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendStringAndSuffix(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendStringAndSuffix(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendTail(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendTail(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendTail(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendTail(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendTail(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendTail(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** hashCode fold: (Integer.hashCode(value) + hash) * multiplier */
    public static int combine(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Long.hashCode(value) + hash) * multiplier */
    public static int combine(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Float.hashCode(value) + hash) * multiplier */
    public static int combine(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Double.hashCode(value) + hash) * multiplier */
    public static int combine(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Integer.hashCode(value) + hash) * multiplier */
    public static int combineFloatHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Long.hashCode(value) + hash) * multiplier */
    public static int combineFloatHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Float.hashCode(value) + hash) * multiplier */
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Double.hashCode(value) + hash) * multiplier */
    public static int combineFloatHash(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Integer.hashCode(value) + hash) * multiplier */
    public static int combineHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Long.hashCode(value) + hash) * multiplier */
    public static int combineHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Float.hashCode(value) + hash) * multiplier */
    public static int combineHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Double.hashCode(value) + hash) * multiplier */
    public static int combineHash(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Integer.hashCode(value) + hash) * multiplier */
    public static int hashFloat(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Long.hashCode(value) + hash) * multiplier */
    public static int hashFloat(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Float.hashCode(value) + hash) * multiplier */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Double.hashCode(value) + hash) * multiplier */
    public static int hashFloat(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /** mutablePreferences.set(key, value) */
    public static void setSortField(int value, androidx.datastore.preferences.core.MutablePreferences preferences,
            androidx.datastore.preferences.core.Preferences.Key key) {
        preferences.set(key, Integer.valueOf(value));
    }
}
