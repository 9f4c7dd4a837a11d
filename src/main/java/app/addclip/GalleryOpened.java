/*
 * Dialog state that carries the selected gallery media, with value equality on that single field.
 */
package app.addclip;

import kotlin.jvm.internal.Intrinsics;
import media.MathUtils;

public final class GalleryOpened extends EditGalleryNameDialogState {
   public final MathUtils selectedGalleryMedia;

   public GalleryOpened(MathUtils selectedGalleryMedia) {
      this.selectedGalleryMedia = selectedGalleryMedia;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalleryOpened)) {
         return false;
      } else {
         // Intrinsics.areEqual compares without failing on null, but hashCode dereferences the
         // field, so the field must not be null.
         return Intrinsics.areEqual(this.selectedGalleryMedia, ((GalleryOpened)other).selectedGalleryMedia);
      }
   }

   @Override
   public final int hashCode() {
      return this.selectedGalleryMedia.hashCode();
   }

   @Override
   public final String toString() {
      // The text starts with "Opened(" just as MediaPickerOpened's does, so logs do not tell the
      // two apart.
      StringBuilder builder = new StringBuilder("Opened(selectedGalleryMedia=");
      builder.append(this.selectedGalleryMedia);
      builder.append(')');
      return builder.toString();
   }
}
