package app.player6;

/**
 * Listener of a PlayerHandler: the ReverseTranscoder whose reverse phases the handler reports.
 */
public interface PhaseListener {
}
