package app.render.filter;

/**
 * Stand-in for the two outlined members (hashCode fold step, toString tail) of the first-commit
 * app.render.filter.FilterUtils, which is still in pending/ (it waits on ExportCancelEvent,
 * ExportImportPathLabels, ScopedProviders, StringConcat, ExportRequest2). Delete this file when that
 * one comes into the build: it has both members with these signatures.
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
