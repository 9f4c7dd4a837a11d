/*
 * Builds a two-component project key frame from the centre of an effect's Kaleidoscope start
 * effect. It is placed at a frame index taken from the offset between the effect's local start and
 * the constructor's start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class KaleidoscopeCenterKeyFrame extends Lambda implements Function1 {
   public final long startTimeMs;
   public final float frameDurationMs;
   public final FrameRateType frameRateType;

   public KaleidoscopeCenterKeyFrame(long startTimeMs, float frameDurationMs, FrameRateType frameRateType) {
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
      LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
      // The start effect is cast once and read twice, so a non-Kaleidoscope effect fails here with
      // ClassCastException before any vector is built.
      VideoFilter.DistortionFilter.Kaleidoscope startEffect = (VideoFilter.DistortionFilter.Kaleidoscope)effect.getStartEffect();
      // Components are stored X first, then Y: a centre of 0.5, 0.25 gives the vector [0.5, 0.25].
      return companion.create(new NumberVector<>(new Float[]{startEffect.getCenterX(), startEffect.getCenterY()}), (long)((float)(localStartTimeMs - this.startTimeMs) / this.frameDurationMs), this.frameRateType);
   }
}
