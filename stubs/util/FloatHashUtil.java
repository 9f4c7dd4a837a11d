/*
 * Static helpers for data-class style hashCode and toString steps and for preference writes, each
 * a plain chain of standard calls with no state of its own. The fold methods come under seven
 * names, each with int, long, float and double overloads that differ only in which boxed-type
 * hashCode they apply. Each returns (hashCode(value) + hash) * multiplier, with int overflow
 * wrapping. For example, hash(4294967296L, 0, 31) gives (1 + 0) * 31 = 31, because Long.hashCode
 * XORs the two 32-bit halves. The append methods come under eight names with six overloads each,
 * whatever the name says; they append value and suffix to the caller's builder and return its
 * whole text, leaving the builder grown, while appendAll appends four strings and builds nothing.
 * join concatenates three strings, with a null one appearing as "null", and putInt and emitOrdinal
 * both box value and store it under key in the given MutablePreferences.
 */
package util;

/**
 * Facade for the R8 outlines that the decompiled files call under this name (hashCode folds of
 * data classes, StringBuilder tails of their toString, string concatenations, linear blends);
 * each member does what the outlined code did.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    /** hashCode fold: (Integer.hashCode(value) + hash) * multiplier */
    public static int accumulate(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Long.hashCode(value) + hash) * multiplier */
    public static int accumulate(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Float.hashCode(value) + hash) * multiplier */
    public static int accumulate(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Double.hashCode(value) + hash) * multiplier */
    public static int accumulate(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /** builder.append(first).append(label).append(second).append(nextLabel) */
    public static void appendAll(StringBuilder builder, String first, String label, String second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndBuild(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndBuild(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndToString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndToString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndToString(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndToString(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndToString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendInt(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendInt(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendInt(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendInt(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendInt(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndBuild(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndBuild(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndBuild(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndBuild(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendIntAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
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
    public static String appendLong(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendLong(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendLong(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendLong(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendLong(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String build(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String build(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String build(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String build(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String build(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String build(StringBuilder builder, Object value, String suffix) {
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

    /** builder.append(value).append(suffix).toString() */
    public static String finishWith(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String finishWith(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String finishWith(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String finishWith(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String finishWith(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String finishWith(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** hashCode fold: (Integer.hashCode(value) + hash) * multiplier */
    public static int hash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Long.hashCode(value) + hash) * multiplier */
    public static int hash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Float.hashCode(value) + hash) * multiplier */
    public static int hash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Double.hashCode(value) + hash) * multiplier */
    public static int hash(double value, int hash, int multiplier) {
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

    /** first + second + third */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** hashCode fold: (Integer.hashCode(value) + hash) * multiplier */
    public static int mixHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Long.hashCode(value) + hash) * multiplier */
    public static int mixHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Float.hashCode(value) + hash) * multiplier */
    public static int mixHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold: (Double.hashCode(value) + hash) * multiplier */
    public static int mixHash(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /** mutablePreferences.set(key, value) */
    public static void putInt(int value, androidx.datastore.preferences.core.MutablePreferences preferences,
            androidx.datastore.preferences.core.Preferences.Key key) {
        preferences.set(key, Integer.valueOf(value));
    }

    /** mutablePreferences.set(key, value) */
    public static void emitOrdinal(int value, androidx.datastore.preferences.core.MutablePreferences preferences,
            androidx.datastore.preferences.core.Preferences.Key key) {
        preferences.set(key, Integer.valueOf(value));
    }
}
