package strings;

/** The hashCode step of a String field under the name StoryboardRequestData calls. */
public final class StringHashing {
    private StringHashing() {
    }

    /** The R8 outline of a data class hashCode step: (value.hashCode() + hash) * multiplier (StoryboardRequestData). */
    public static int combine(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
