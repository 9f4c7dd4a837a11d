package app.player.events;

/**
 * The video transcoder as the listener of its PlayerEventHandler (app.cleanup.VideoTranscoder passes
 * itself to it).
 */
public interface TranscodeController extends AudioTrackItemMapper {
}
