package audio.player;

/**
 * The audio player controller an AudioPlayerDecoder reports to (app.playback4.AudioPlayerController);
 * the decoder casts it to the controller, so it declares nothing itself.
 */
public interface Controller {
}
