/*
 * Maps an effect asset to a project key frame whose value is LUT data built from its LutFilter
 * start effect's type. The key frame is positioned at a frame index counted from the constructor's
 * start time and frame length.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectLutData;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LutKeyFrame extends Lambda implements Function1 {
   public final long startTimeMs;
   public final float frameDurationMs;
   public final FrameRateType frameRateType;

   public LutKeyFrame(long startTimeMs, float frameDurationMs, FrameRateType frameRateType) {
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
      VideoFilter.LutFilter startEffect = (VideoFilter.LutFilter)effect.getStartEffect();
      // The LUT data takes the type's internal name and point size, with null and false for its
      // last two arguments. Nothing else from the filter, its blend included, enters this key
      // frame. The type is fetched twice from the same start effect.
      return companion.create(new LumaProjectLutData(startEffect.getType().getInternalName(), startEffect.getType().getPointSize(), null, false), (long)((float)(localStartTimeMs - this.startTimeMs) / this.frameDurationMs), this.frameRateType);
   }
}
