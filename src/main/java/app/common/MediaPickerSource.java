/*
 * Sources a media picker can use; GalleryMedia is the only constant.
 */
package app.common;

public enum MediaPickerSource {
   GalleryMedia
}
