package render;

/**
 * The pan stage of app.audio.effect.AudioFilterChain (AudioComponentFactory's supplier 6 builds it); the
 * chain computes the balance itself and keeps no state here.
 */
public final class ChannelPan {
}
