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

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }
}
