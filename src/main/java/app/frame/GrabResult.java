package app.frame;

/**
 * Outcome of a frame grabbing run as the grabbers report it: {@link Idle}, {@link Retry},
 * {@link ThumbsComplete} or {@link ThumbsError}.
 */
public abstract class GrabResult {
}
