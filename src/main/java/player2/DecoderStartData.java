/*
 * Immutable bundle of five values: a PlaybackState, a PlayAsset, a surface texture hash code, a
 * start presentation time and a Surface. It has field-wise equals, hashCode and toString. copy
 * builds a new instance, taking each field either from an existing one or from its arguments, as
 * chosen by a bit mask.
 */
package player2;

import android.view.Surface;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import luma.media.PlayAsset;

public final class DecoderStartData {
   public final PlaybackState startDecoderState;
   public final PlayAsset playAsset;
   public final int surfaceTextureHashCode;
   public final long startPresentationTimeUs;
   public final Surface surface;

   public DecoderStartData(PlaybackState startDecoderState, PlayAsset playAsset, int surfaceTextureHashCode, long startPresentationTimeUs, Surface surface) {
      // Only the state is null-checked at construction. hashCode also calls hashCode on playAsset
      // and surface, so it needs both of them non-null too.
      Intrinsics.checkNotNullParameter(startDecoderState, "startDecoderState");
      this.startDecoderState = startDecoderState;
      this.playAsset = playAsset;
      this.surfaceTextureHashCode = surfaceTextureHashCode;
      this.startPresentationTimeUs = startPresentationTimeUs;
      this.surface = surface;
   }

   // Each bit of mask keeps the source's value: 1 state, 2 asset, 4 surface hash, 8 start time, 0x10 surface
   public static DecoderStartData copy(DecoderStartData data, PlayAsset playAsset, long startPresentationTimeUs, int mask) {
      Surface surface = null;
      PlaybackState startDecoderState;
      // A clear bit 1 or 0x10 leaves the state or surface null, which the checks below reject, so
      // callers set both. A clear bit 2 or 8 takes the asset or start time argument, and a clear
      // bit 4 gives hash 0. For example, 0x1D keeps everything but the asset and swaps in the
      // given one, while 0x1F ignores both arguments.
      if ((mask & 1) != 0) {
         startDecoderState = data.startDecoderState;
      } else {
         startDecoderState = null;
      }
      PlayAsset newPlayAsset = (mask & 2) != 0 ? data.playAsset : playAsset;
      int newSurfaceTextureHashCode = (mask & 4) != 0 ? data.surfaceTextureHashCode : 0;
      long newStartPresentationTimeUs = (mask & 8) != 0 ? data.startPresentationTimeUs : startPresentationTimeUs;
      Surface newSurface = (mask & 0x10) != 0 ? data.surface : surface;
      // The checks run on the merged values after the mask has chosen them, and they report the
      // constructor's parameter names.
      Intrinsics.checkNotNullParameter(startDecoderState, "startDecoderState");
      Intrinsics.checkNotNullParameter(newPlayAsset, "playAsset");
      Intrinsics.checkNotNullParameter(newSurface, "surface");
      return new DecoderStartData(startDecoderState, newPlayAsset, newSurfaceTextureHashCode, newStartPresentationTimeUs, newSurface);
   }

   public final PlayAsset getPlayAsset() {
      return this.playAsset;
   }

   public final PlaybackState getStartDecoderState() {
      return this.startDecoderState;
   }

   public final long getStartPresentationTimeUs() {
      return this.startPresentationTimeUs;
   }

   public final Surface getSurface() {
      return this.surface;
   }

   public final int getSurfaceTextureHashCode() {
      return this.surfaceTextureHashCode;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DecoderStartData)) {
         return false;
      } else {
         DecoderStartData data = (DecoderStartData)other;
         // The state is an enum, so an identity check is enough. Asset and surface go through
         // Intrinsics.areEqual, which accepts null on either side.
         if (this.startDecoderState != data.startDecoderState) {
            return false;
         } else if (!Intrinsics.areEqual(this.playAsset, data.playAsset)) {
            return false;
         } else if (this.surfaceTextureHashCode != data.surfaceTextureHashCode) {
            return false;
         } else if (this.startPresentationTimeUs != data.startPresentationTimeUs) {
            return false;
         } else if (!Intrinsics.areEqual(this.surface, data.surface)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Folds the fields in the same order that equals compares them: state, asset, surface hash,
      // start time, then surface.
      int result = this.startDecoderState.hashCode();
      result = (result * 31) + this.playAsset.hashCode();
      result = g6_2.a(this.surfaceTextureHashCode, result * 31, 31);
      result = g6_2.b(this.startPresentationTimeUs, result, 31);
      result = result + this.surface.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "VideoPlayerDecoderStartData(startDecoderState=" + this.startDecoderState + ", playAsset=" + this.playAsset + ", surfaceTextureHashCode=" + this.surfaceTextureHashCode + ", startPresentationTimeUs=" + this.startPresentationTimeUs + ", surface=" + this.surface + ")";
   }
}
