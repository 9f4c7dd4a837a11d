package bitmaps;

/**
 * Supplier of the pictures of media assets (image.decode.BitmapResolver: loaded images, rendered
 * titles). Callers use the resolver itself, so it declares nothing.
 */
public interface BitmapSource {
}
