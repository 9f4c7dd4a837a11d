package app.layer;

/**
 * Opacity of a layer as the GL renderer reads it, 0..1; a new one is fully opaque.
 */
public final class OpacityParams {
    public float value = 1.0F;
}
