/*
 * A one-argument function that maps an effect asset whose start effect is a Crystallize distortion
 * to a keyframe holding its radius. The frame index is the asset's offset from startTimeMs divided
 * by msPerFrame.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CrystallizeRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public CrystallizeRadiusKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 1200 − 200 = 1000, and 1000 / 33.33 ≈ 30.003 gives frame 30. Fractions are
        // dropped toward zero rather than rounded.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // The radius goes in unchanged; a non-Crystallize start effect throws ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                ((VideoFilter.DistortionFilter.Crystallize) effect.getStartEffect()).getRadius(),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
