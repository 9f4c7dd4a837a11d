package app.layer;

/**
 * Crop of a layer as the GL renderer reads it: insets from each edge as fractions of the frame,
 * corner radius and feather; inverted keeps the outside instead. A new one crops nothing.
 */
public final class CropParams {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float cornerRadius;
    public float feather;
    public boolean inverted;
}
