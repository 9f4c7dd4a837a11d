/*
 * Maps one effect asset to a keyframe of its Bloom radius. invoke casts the asset's start effect
 * to Bloom, so any other filter type throws ClassCastException. It then converts the radius to
 * float and pairs it with a rescaled time. The clip start, time scale and frame rate type are
 * fixed at construction and reused by every call.
 */
package app.mapping2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class BloomRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;

    public final float timeScale;

    public final FrameRateType frameRateType;

    public BloomRadiusKeyFrameMapper(long startTimeMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object input) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) input;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        float radius = (float) ((VideoFilter.StyleFilter.Bloom) baseEffectAsset.getStartEffect()).getRadius();
        // The offset from the clip start is divided by timeScale and truncated toward zero, so
        // (3000 - 1000) / 2.0 gives 1000 ms.
        long timeMs = (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startTimeMs) / this.timeScale);
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        return companion.create(radius, timeMs, this.frameRateType);
    }
}
