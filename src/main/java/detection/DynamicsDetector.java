package detection;

/**
 * The dynamics detector stage of app.audio.effect.AudioFilterChain (AudioComponentFactory's supplier 5
 * builds it; SonicAudioProcessor resets the chain's one). It keeps no state the code reads.
 */
public final class DynamicsDetector {
}
