package app.player.progress2;

import format.AudioFormatter;

/**
 * Shared singleton outcomes compared by identity.
 */
public final class ReverseStatus extends AudioFormatter {
    public static final ReverseStatus success = new ReverseStatus();
    public static final ReverseStatus cancelled = new ReverseStatus();
    /** Reported by ProgressHandler for a task whose state changed to finished. */
    public static final ReverseStatus pending = new ReverseStatus();
}
