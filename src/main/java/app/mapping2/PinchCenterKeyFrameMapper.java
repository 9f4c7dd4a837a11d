/*
 * Creates a two-component keyframe for the center of a Pinch distortion. invoke casts the start
 * effect to Pinch and packs centerX, then centerY, into a NumberVector. It uses the same
 * clip-relative, time-scaled timestamp as the single-value keyframe mappers.
 */
package app.mapping2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;

public final class PinchCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;

    public final float timeScale;

    public final FrameRateType frameRateType;

    public PinchCenterKeyFrameMapper(long startTimeMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object input) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) input;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // The time is computed before the effect is read; (1500 - 500) / 1.0 gives 1000 ms, and
        // any fraction is truncated toward zero.
        long timeMs = (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startTimeMs) / this.timeScale);
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.DistortionFilter.Pinch pinch = (VideoFilter.DistortionFilter.Pinch) baseEffectAsset.getStartEffect();
        // The vector keeps X at index 0 and Y at index 1.
        return companion.create(new NumberVector<>(new Float[]{Float.valueOf(pinch.getCenterX()), Float.valueOf(pinch.getCenterY())}), timeMs, this.frameRateType);
    }
}
