package rendering;

/**
 * Marker for the object a PlaybackRenderer draws for (player.VideoPlayer implements it); no file
 * calls a member through this type.
 */
public interface RendererCallback {
}
