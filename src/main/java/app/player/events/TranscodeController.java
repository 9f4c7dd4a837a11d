package app.player.events;

/**
 * Marks the owner of a video transcode; PlayerEventHandler casts it back to the VideoTranscoder.
 */
public interface TranscodeController {
}
