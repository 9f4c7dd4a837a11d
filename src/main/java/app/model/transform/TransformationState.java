/*
 * Holds an immutable record of eleven values: a uuid, an asset id, a selection flag, a track
 * level, absolute start and end times in milliseconds, media info, and four transform parts
 * (global transformation, cropping, size and position, blending). The constructor rejects null for
 * all six reference fields. copy derives a new record from an existing one, choosing each field by
 * a bit in a mask. equals, hashCode and toString all read the same eleven fields in declaration
 * order.
 */
package app.model.transform;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation;

import com.pelnodor.luma.domain.entity.MediaInfo;

public final class TransformationState {
   public final String uuid;
   /**
    * assetId and trackLevel accept any int; no range is checked here.
    */
   public final int assetId;
   public final boolean isSelected;
   public final int trackLevel;
   /**
    * Start and end are stored exactly as given; nothing requires start to come before end.
    */
   public final long absoluteStartTimeMs;
   public final long absoluteEndTimeMs;
   public final MediaInfo mediaInfo;
   public final GlobalTransformation globalTransformation;
   public final VeldaDex.Cropping cropping;
   public final VeldaDex.SizePosition sizePosition;
   public final VeldaDex.Blending blending;

   public TransformationState(
      String uuid,
      int assetId,
      boolean isSelected,
      int trackLevel,
      long absoluteStartTimeMs,
      long absoluteEndTimeMs,
      MediaInfo mediaInfo,
      GlobalTransformation globalTransformation,
      VeldaDex.Cropping cropping,
      VeldaDex.SizePosition sizePosition,
      VeldaDex.Blending blending
   ) {
      // Every reference field is checked, so a constructed TransformationState never holds null in
      // them; the primitive fields get no checks.
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
      Intrinsics.checkNotNullParameter(globalTransformation, "globalTransformation");
      Intrinsics.checkNotNullParameter(cropping, "cropping");
      Intrinsics.checkNotNullParameter(sizePosition, "sizePosition");
      Intrinsics.checkNotNullParameter(blending, "blending");
      this.uuid = uuid;
      this.assetId = assetId;
      this.isSelected = isSelected;
      this.trackLevel = trackLevel;
      this.absoluteStartTimeMs = absoluteStartTimeMs;
      this.absoluteEndTimeMs = absoluteEndTimeMs;
      this.mediaInfo = mediaInfo;
      this.globalTransformation = globalTransformation;
      this.cropping = cropping;
      this.sizePosition = sizePosition;
      this.blending = blending;
   }

   // A set bit in mask keeps the value of state; a cleared bit takes the argument or the default.
   public static TransformationState copy(
      TransformationState state,
      boolean isSelected,
      MediaInfo mediaInfo,
      GlobalTransformation globalTransformation,
      VeldaDex.Cropping cropping,
      VeldaDex.SizePosition sizePosition,
      VeldaDex.Blending blending,
      int mask
   ) {
      // Only five fields have no argument: uuid, assetId, trackLevel and both times. When their
      // bit is cleared they become null or 0. A null uuid then fails the check below, so callers
      // must set bit 1.
      String newUuid = null;
      if((mask & 1) != 0) {
         newUuid = state.uuid;
      }

      int newAssetId = 0;
      if((mask & 2) != 0) {
         newAssetId = state.assetId;
      }

      // Bits follow field order: 1 uuid, 2 assetId, 4 isSelected, 8 trackLevel, 16 start, 32 end,
      // 64 mediaInfo, 128 globalTransformation, 256 cropping, 512 sizePosition, 1024 blending. For
      // example, mask 2043 (all eleven bits, 2047, minus 4) copies every field except isSelected,
      // which comes from the argument.
      boolean newIsSelected = isSelected;
      if((mask & 4) != 0) {
         newIsSelected = state.isSelected;
      }

      int newTrackLevel = 0;
      if((mask & 8) != 0) {
         newTrackLevel = state.trackLevel;
      }

      long newStartTimeMs = 0L;
      if((mask & 16) != 0) {
         newStartTimeMs = state.absoluteStartTimeMs;
      }

      long newEndTimeMs = 0L;
      if((mask & 32) != 0) {
         newEndTimeMs = state.absoluteEndTimeMs;
      }

      MediaInfo newMediaInfo = mediaInfo;
      if((mask & 64) != 0) {
         newMediaInfo = state.mediaInfo;
      }

      GlobalTransformation newTransformation = globalTransformation;
      if((mask & 128) != 0) {
         newTransformation = state.globalTransformation;
      }

      VeldaDex.Cropping newCropping = cropping;
      if((mask & 256) != 0) {
         newCropping = state.cropping;
      }

      VeldaDex.SizePosition newSizePosition = sizePosition;
      if((mask & 512) != 0) {
         newSizePosition = state.sizePosition;
      }

      VeldaDex.Blending newBlending = blending;
      if((mask & 1024) != 0) {
         newBlending = state.blending;
      }

      // The checks run on the merged values, so a null argument passes when its bit keeps the old
      // field instead.
      Intrinsics.checkNotNullParameter(newUuid, "uuid");
      Intrinsics.checkNotNullParameter(newMediaInfo, "mediaInfo");
      Intrinsics.checkNotNullParameter(newTransformation, "globalTransformation");
      Intrinsics.checkNotNullParameter(newCropping, "cropping");
      Intrinsics.checkNotNullParameter(newSizePosition, "sizePosition");
      Intrinsics.checkNotNullParameter(newBlending, "blending");
      return new TransformationState(newUuid, newAssetId, newIsSelected, newTrackLevel, newStartTimeMs, newEndTimeMs, newMediaInfo, newTransformation, newCropping, newSizePosition, newBlending);
   }

   /**
    * Builds a multiply-by-31 chain over all eleven fields in declaration order, passing the int
    * and long fields through g6_2 helpers. These are the same fields that equals compares.
    */
   @Override
   public int hashCode() {
      int result = this.uuid.hashCode() * 31;
      result = g6_2.a(this.assetId, result, 31);
      result = (result + (this.isSelected ? 1 : 0)) * 31;
      result = g6_2.a(this.trackLevel, result, 31);
      result = g6_2.b(this.absoluteStartTimeMs, result, 31);
      result = g6_2.b(this.absoluteEndTimeMs, result, 31);
      result = (this.mediaInfo.hashCode() + result) * 31;
      result = (this.globalTransformation.hashCode() + result) * 31;
      result = (this.cropping.hashCode() + result) * 31;
      result = (this.sizePosition.hashCode() + result) * 31;
      return this.blending.hashCode() + result;
   }

   /**
    * Prints all eleven fields in declaration order inside TransformationState(...). Each reference
    * field is rendered by its own toString.
    */
   @Override
   public String toString() {
      return "TransformationState(uuid="
         + this.uuid
         + ", assetId="
         + this.assetId
         + ", isSelected="
         + this.isSelected
         + ", trackLevel="
         + this.trackLevel
         + ", absoluteStartTimeMs="
         + this.absoluteStartTimeMs
         + ", absoluteEndTimeMs="
         + this.absoluteEndTimeMs
         + ", mediaInfo="
         + this.mediaInfo
         + ", globalTransformation="
         + this.globalTransformation
         + ", cropping="
         + this.cropping
         + ", sizePosition="
         + this.sizePosition
         + ", blending="
         + this.blending
         + ')';
   }

   /**
    * The class is final, so instanceof admits only TransformationState itself. Fields are checked
    * in declaration order, and the first mismatch returns false.
    */
   @Override
   public boolean equals(Object o) {
      // Compares every field; the object fields go through Intrinsics.areEqual, the primitives through !=.
      if(this == o) {
         return true;
      } else if(!(o instanceof TransformationState)) {
         return false;
      } else {
         TransformationState other = (TransformationState)o;
         if(!Intrinsics.areEqual(this.uuid, other.uuid)) {
            return false;
         } else if(this.assetId != other.assetId) {
            return false;
         } else if(this.isSelected != other.isSelected) {
            return false;
         } else if(this.trackLevel != other.trackLevel) {
            return false;
         } else if(this.absoluteStartTimeMs != other.absoluteStartTimeMs) {
            return false;
         } else if(this.absoluteEndTimeMs != other.absoluteEndTimeMs) {
            return false;
         } else if(!Intrinsics.areEqual(this.mediaInfo, other.mediaInfo)) {
            return false;
         } else if(!Intrinsics.areEqual(this.globalTransformation, other.globalTransformation)) {
            return false;
         } else if(!Intrinsics.areEqual(this.cropping, other.cropping)) {
            return false;
         } else if(!Intrinsics.areEqual(this.sizePosition, other.sizePosition)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.blending, other.blending);
         }
      }
   }
}
