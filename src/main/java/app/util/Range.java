package app.util;

/**
 * Holds an integer range as its start and end.
 */
public final class Range {
    /**
     * No ordering is enforced, so start may be greater than end.
     */
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
