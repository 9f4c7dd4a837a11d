/*
 * Picker state that carries the selected gallery media, with value equality on that single field.
 */
package app.addclip;

import kotlin.jvm.internal.Intrinsics;
import media.MathUtils;

public final class MediaPickerOpened extends MediaPickerState {
   public final MathUtils selectedGalleryMedia;

   public MediaPickerOpened(MathUtils selectedGalleryMedia) {
      this.selectedGalleryMedia = selectedGalleryMedia;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaPickerOpened)) {
         return false;
      } else {
         // Intrinsics.areEqual compares without failing on null, but hashCode dereferences the
         // field, so the field must not be null.
         return Intrinsics.areEqual(this.selectedGalleryMedia, ((MediaPickerOpened)other).selectedGalleryMedia);
      }
   }

   @Override
   public final int hashCode() {
      return this.selectedGalleryMedia.hashCode();
   }

   @Override
   public final String toString() {
      // The text matches the form GalleryOpened produces, so the class cannot be read from it.
      StringBuilder builder = new StringBuilder("Opened(selectedGalleryMedia=");
      builder.append(this.selectedGalleryMedia);
      builder.append(')');
      return builder.toString();
   }
}
