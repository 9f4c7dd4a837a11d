package app.filter;

public final class FilterUtils {
    public static boolean isValueInRange(int value) {
        // The range is half-open, so 23 through 28 return true and 29 returns false.
        return 23 <= value && value < 29;
    }
}
