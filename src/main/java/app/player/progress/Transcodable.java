package app.player.progress;

/**
 * Listener type of a PlayerProgressHandler; the handler casts it to the VideoTranscoder that registered it.
 */
public interface Transcodable {
}
