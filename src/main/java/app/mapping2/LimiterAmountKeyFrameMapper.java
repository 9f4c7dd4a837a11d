/*
 * Maps an audio Limiter effect asset to a keyframe of its limiting amount. invoke needs the start
 * effect to be AudioFilter.Limiter, otherwise the cast throws. The keyframe time and frame rate
 * type come from the three fields supplied to the constructor.
 */
package app.mapping2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class LimiterAmountKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;

    public final float timeScale;

    public final FrameRateType frameRateType;

    public LimiterAmountKeyFrameMapper(long startTimeMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object input) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) input;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        float limitingAmount = ((AudioFilter.Limiter) baseEffectAsset.getStartEffect()).getLimitingAmount();
        // The keyframe time is the asset's local start minus startTimeMs, divided by timeScale;
        // 4000 - 1000 at scale 1.5 gives 2000 ms.
        long timeMs = (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startTimeMs) / this.timeScale);
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        return companion.create(limitingAmount, timeMs, this.frameRateType);
    }
}
