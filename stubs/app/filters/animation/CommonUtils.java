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

    /** R8 outline of a string concatenation (StringBuilder append chain). */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
