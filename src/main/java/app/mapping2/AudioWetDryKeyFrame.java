/*
 * Builds a project key frame from one effect asset, taking the wet/dry mix of its Distortion start
 * effect as a float and placing it at a frame index relative to the constructor's start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AudioWetDryKeyFrame extends Lambda implements Function1 {
   public final long startTimeMs;
   public final float frameDurationMs;
   public final FrameRateType frameRateType;

   public AudioWetDryKeyFrame(long startTimeMs, float frameDurationMs, FrameRateType frameRateType) {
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
      // An effect starting before the start time gets a negative index, truncated toward zero:
      // -100 ms at 40 ms frames gives -2.5, hence -2. A null effect is rejected before any field
      // is read.
      return LumaProjectKeyFrame.Companion.create((float)((AudioFilter.Distortion)effect.getStartEffect()).getWetDryMix(), (long)((float)(localStartTimeMs - this.startTimeMs) / this.frameDurationMs), this.frameRateType);
   }
}
