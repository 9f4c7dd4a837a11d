package app.player.events;

/**
 * What a PlayerEventHandler of this package reports a transcode's progress and outcome to
 * (app.cleanup.VideoTranscoder); the handler casts it to the transcoder, so it declares nothing.
 */
public interface AudioTrackItemMapper {
}
