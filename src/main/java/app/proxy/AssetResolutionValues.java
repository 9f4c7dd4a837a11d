/*
 * Immutable record of one asset's source string, file path, pixel width and height, and video
 * rotation. It provides value-based equality, hashing and a readable text form. Every one of the
 * five fields takes part in both equals and hashCode, so two instances that agree field by field
 * act as the same key in hash-based collections.
 */
package app.proxy;

import app.filters.animation.CommonUtils;
import com.google.android.gms.internal.measurement.HashMixer;
import kotlin.jvm.internal.Intrinsics;

public final class AssetResolutionValues {
   public final String src;
   public final String filePath;
   public final int width;
   public final int height;
   public final float videoRotation;

   /**
    * Stores the arguments as given. Neither string is checked here, so both may arrive as null.
    */
   public AssetResolutionValues(String src, String filePath, int width, int height, float videoRotation) {
      this.src = src;
      this.filePath = filePath;
      this.width = width;
      this.height = height;
      this.videoRotation = videoRotation;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AssetResolutionValues)) {
         return false;
      } else {
         AssetResolutionValues that = (AssetResolutionValues)other;
         // Intrinsics.areEqual compares the strings null-safely, so two null paths or sources
         // count as equal.
         if(!Intrinsics.areEqual(this.src, that.src)) {
            return false;
         } else if(!Intrinsics.areEqual(this.filePath, that.filePath)) {
            return false;
         } else if(this.width != that.width) {
            return false;
         } else if(this.height != that.height) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN but 0.0f as different from -0.0f. As a
            // result, rotations of 0.0f and -0.0f make unequal objects.
            return Float.compare(this.videoRotation, that.videoRotation) == 0;
         }
      }
   }

   public int hashCode() {
      // Calls src.hashCode() directly, so hashing needs a non-null src even though equals accepts
      // a null one. Float.hashCode agrees with Float.compare on NaN and signed zero.
      return Float.hashCode(this.videoRotation) + HashMixer.mix(this.height, HashMixer.mix(this.width, CommonUtils.hashScaled(this.filePath, this.src.hashCode() * 31, 31), 31), 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("AssetResolutionValues(src=");
      builder.append(this.src);
      builder.append(", filePath=");
      builder.append(this.filePath);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", videoRotation=");
      return CommonUtils.appendFloatAndString(builder, this.videoRotation, ")");
   }
}
