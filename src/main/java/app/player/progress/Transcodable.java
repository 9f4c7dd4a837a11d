package app.player.progress;

/**
 * What a PlayerProgressHandler reports an audio track's progress to (app.cleanup.VideoTranscoder);
 * the handler casts it to the transcoder, so it declares nothing itself.
 */
public interface Transcodable {
}
