package app.filters.animation;

import androidx.room.util.StringUtil;

/** Facade: the Room StringUtil builder the DAO Impls call as CommonUtils.newBuilder. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(start);
        return builder;
    }

    /** builder.append(value).append(suffix).toString(), as the data classes' toString ends. */
    public static String finishWith(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * String concatenation of the parts in order (the compiler's outlined string concatenation);
     * a null part reads "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }


    /** builder.append(value).append(suffix).toString(), the tail of a data class toString. */
    public static String appendFloatAndString(StringBuilder builder, float value, String suffix) {
        return finishWith(builder, value, suffix);
    }

    /** hashCode fold of an object field (a String, say): (value.hashCode() + hash) * multiplier */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
