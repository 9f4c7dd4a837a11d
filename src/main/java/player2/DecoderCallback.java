package player2;

/**
 * Owner of a decoder thread (VideoPlayerController for VideoDecoder, the audio player controller for
 * ReverseAudioPlayerDecoder). The decoders cast it to the owner's class to report back, so it
 * declares nothing itself.
 */
public interface DecoderCallback {
}
