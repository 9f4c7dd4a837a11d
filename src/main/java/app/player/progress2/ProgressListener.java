package app.player.progress2;

/**
 * Receives the audio task events of a reverse transcode from its ProgressHandler
 * (app.codec.ReverseTranscoder); the handler casts it to the transcoder, so it declares nothing.
 */
public interface ProgressListener {
}
