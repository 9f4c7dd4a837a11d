package app.filter;

public final class FilterUtils {
    public static boolean isValueInRange(int value) {
        // The range is half-open, so 23 through 28 return true and 29 returns false.
        return 23 <= value && value < 29;
    }

    /**
     * AuxBufferRenderer's check between two passes (setupPass when true, else resetPass).
     * Behaviour not shown by any caller (inferred): the same id range as isValueInRange, the
     * only filter-id test of this class.
     */
    public static boolean needsPassSetup(int filterId) {
        return isValueInRange(filterId);
    }
}
