package strings;

/**
 * Made-up name for kotlin.jvm.internal.DefaultConstructorMarker: the files use it only as the type of the
 * null marker they pass to androidx.fragment.app.w_2 (NoWhenBranchMatchedException).
 */
public final class StringHashing {
    private StringHashing() {
    }

    /** The R8 outline of a data class hashCode step: (value.hashCode() + hash) * multiplier (StoryboardRequestData). */
    public static int combine(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
