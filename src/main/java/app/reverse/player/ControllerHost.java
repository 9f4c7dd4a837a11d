package app.reverse.player;

/**
 * The audio player controller as the owner of reverse audio decoders (app.playback4.AudioPlayerController
 * passes itself as their DecoderCallback).
 */
public interface ControllerHost extends DecoderCallback {
}
