package bitmaps;

/**
 * Source of the bitmaps of image and title assets, under the name the files give it
 * (image.decode.BitmapResolver). It declares no members.
 */
public interface BitmapSource {
}
