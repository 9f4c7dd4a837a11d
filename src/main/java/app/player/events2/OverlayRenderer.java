package app.player.events2;

/**
 * The buffer a thumbnail task (ThumbsGrabberTask.buffer) renders into. Its callers show only the
 * released flag: MediaHandler's cancel message sets it and does not free the buffer itself.
 */
public final class OverlayRenderer {
    public volatile boolean released;
}
