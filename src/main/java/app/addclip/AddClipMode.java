/*
 * Immutable value holding four flags for adding a clip: insert into the main track, overwrite it,
 * place on another empty track, and whether a secondary track can take it without overwriting.
 * AddClipModeWindow.show reads the flags to choose which rows to show and whether the secondary
 * row is enabled. equals, hashCode and toString give the class value semantics over all four
 * flags.
 */
package app.addclip;

import com.google.android.gms.internal.measurement.g6_2;

public final class AddClipMode {
   public final boolean isAddToAnotherEmptyTrack;
   public final boolean isCanAddToSecondaryTrackWithOutOverwrite;
   public final boolean isInsertInMainTrack;
   public final boolean isOverwriteMainTrack;

   /**
    * The parameter order differs from the field declaration order, so callers must pass insert,
    * overwrite, empty-track, then secondary-without-overwrite.
    */
   public AddClipMode(boolean isInsertInMainTrack, boolean isOverwriteMainTrack, boolean isAddToAnotherEmptyTrack, boolean isCanAddToSecondaryTrackWithOutOverwrite) {
      this.isInsertInMainTrack = isInsertInMainTrack;
      this.isOverwriteMainTrack = isOverwriteMainTrack;
      this.isAddToAnotherEmptyTrack = isAddToAnotherEmptyTrack;
      this.isCanAddToSecondaryTrackWithOutOverwrite = isCanAddToSecondaryTrackWithOutOverwrite;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddClipMode)) {
         return false;
      } else {
         AddClipMode mode = (AddClipMode)other;
         if (this.isInsertInMainTrack != mode.isInsertInMainTrack) {
            return false;
         } else if (this.isOverwriteMainTrack != mode.isOverwriteMainTrack) {
            return false;
         } else if (this.isAddToAnotherEmptyTrack != mode.isAddToAnotherEmptyTrack) {
            return false;
         } else {
            return this.isCanAddToSecondaryTrackWithOutOverwrite == mode.isCanAddToSecondaryTrackWithOutOverwrite;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the flags as ((insert*31 + overwrite)*31 + emptyTrack)*31 + secondary, with each
      // flag as 1 or 0. With all four true that is ((31+1)*31+1)*31+1 = 30784, and with all false
      // it is 0. Objects that are equal therefore always hash equally.
      int flag = this.isInsertInMainTrack ? 1 : 0;
      int lastBit = 1;
      int hash = flag;
      if (flag != 0) {
         hash = 1;
      }

      hash *= 31;
      flag = this.isOverwriteMainTrack ? 1 : 0;
      int partial = flag;
      if (flag != 0) {
         partial = 1;
      }

      partial = (hash + partial) * 31;
      hash = this.isAddToAnotherEmptyTrack ? 1 : 0;
      int addBit = hash;
      if (hash != 0) {
         addBit = 1;
      }

      hash = this.isCanAddToSecondaryTrackWithOutOverwrite ? 1 : 0;
      partial = (partial + addBit) * 31;
      if (hash == 0) {
         lastBit = hash;
      }

      return partial + lastBit;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Mode(isInsertInMainTrack=");
      builder.append(this.isInsertInMainTrack);
      builder.append(", isOverwriteMainTrack=");
      builder.append(this.isOverwriteMainTrack);
      builder.append(", isAddToAnotherEmptyTrack=");
      builder.append(this.isAddToAnotherEmptyTrack);
      builder.append(", isCanAddToSecondaryTrackWithOutOverwrite=");
      return g6_2.l(builder, this.isCanAddToSecondaryTrackWithOutOverwrite, ")");
   }
}
