package app.reverse.player;

/**
 * Owner of a ReverseAudioPlayerDecoder (the audio player controller); the decoder casts it to the
 * controller, so it declares nothing itself.
 */
public interface DecoderCallback {
}
