package app.player;

/**
 * Marker type PlaybackState implements; no file calls a member through it.
 */
public interface AssetBounds {
}
