package app.player.progress2;

/**
 * Listener of a ProgressHandler; the handler casts it back to the ReverseTranscoder.
 */
public interface ProgressListener {
}
