package app.player.control;

import drawing.DrawableUtils;

/**
 * Ready state with two shared instances, compared by identity.
 */
public final class ReadyState extends DrawableUtils {
    public static final ReadyState FIRST;
    public static final ReadyState SECOND;
    /** The audio task finished (PlayerControlHandler message 1). */
    public static final ReadyState FINISHED;
    /** The audio task was cancelled (PlayerControlHandler message 2). */
    public static final ReadyState CANCELLED;
    /** AudioEncoder2's name for FINISHED (its release sends message 1). */
    public static final ReadyState COMPLETE;
    /** AudioEncoder2's name for CANCELLED (its release sends message 2). */
    public static final ReadyState CANCEL;

    static {
        FIRST = new ReadyState();
        SECOND = new ReadyState();
        FINISHED = FIRST;
        CANCELLED = SECOND;
        COMPLETE = FINISHED;
        CANCEL = CANCELLED;
    }
}
