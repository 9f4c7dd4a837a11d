package app.render.filter;

/**
 * Facade for the R8 outline that the decompiled files call under this name (a step of a data
 * class's hashCode fold); it does what the outlined code did.
 */
public final class FilterUtils {
    private FilterUtils() {
    }

    /** (value.hashCode() + hash) * multiplier */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** builder.append(list).append(suffix).toString() */
    public static String appendListAndString(StringBuilder builder, java.util.List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
