package app.render.filter;

import java.util.List;

/** Facade: the hashCode fold for list fields that the data classes call as FilterUtils.combineHash (R8 outline). */
public final class FilterUtils {
    private FilterUtils() {
    }

    /** (list.hashCode() + hash) * multiplier, one step of a data class's hashCode. */
    public static int combineHash(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    /** builder.append(list).append(suffix).toString(), the data classes' toString tail. */
    public static String appendListAndString(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
