/*
 * Creates a project key frame from the invert setting of an effect's Cropping start effect, passed
 * through unchanged, at a frame index derived from the start time and frame length captured at
 * construction.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CropInvertKeyFrame extends Lambda implements Function1 {
   public final long startTimeMs;
   public final float frameDurationMs;
   public final FrameRateType frameRateType;

   public CropInvertKeyFrame(long startTimeMs, float frameDurationMs, FrameRateType frameRateType) {
      super(1);
      this.startTimeMs = startTimeMs;
      this.frameDurationMs = frameDurationMs;
      this.frameRateType = frameRateType;
   }

   @Override
   public final Object invoke(Object o) {
      BaseEffectAsset effect = (BaseEffectAsset)o;
      Intrinsics.checkNotNullParameter(effect, "effect");
      long localStartTimeMs = effect.getLocalStartTimeMs();
      // Unlike the edge softness mapping, the value is not scaled. Any start effect other than
      // Cropping fails the cast with ClassCastException.
      return LumaProjectKeyFrame.Companion.create(((VeldaDex.Cropping)effect.getStartEffect()).getInvert(), (long)((float)(localStartTimeMs - this.startTimeMs) / this.frameDurationMs), this.frameRateType);
   }
}
