/*
 * Maps one effect asset to a project key frame holding the delay mix of its start effect as a
 * float, placed at a frame index counted from the start time, frame length and frame rate type
 * fixed at construction.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AudioDelayMixKeyFrame extends Lambda implements Function1 {
   public final long startTimeMs;
   public final float frameDurationMs;
   public final FrameRateType frameRateType;

   public AudioDelayMixKeyFrame(long startTimeMs, float frameDurationMs, FrameRateType frameRateType) {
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
      // The offset is divided by the frame length and truncated toward zero: local start 1500,
      // start 1000 and 40 ms frames give 12.5, so frame 12. A start effect that is not a
      // Distortion throws ClassCastException.
      return LumaProjectKeyFrame.Companion.create((float)((AudioFilter.Distortion)effect.getStartEffect()).getDelayMix(), (long)((float)(localStartTimeMs - this.startTimeMs) / this.frameDurationMs), this.frameRateType);
   }
}
