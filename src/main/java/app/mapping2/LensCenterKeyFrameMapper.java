/*
 * A one-argument function that maps an effect asset whose start effect is a Lens distortion to a
 * keyframe holding its center point. The frame index is the asset's offset from startTimeMs
 * divided by msPerFrame.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LensCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public LensCenterKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 2500 − 1000 = 1500, and 1500 / 16.67 ≈ 89.98 gives frame 89, because the cast
        // truncates instead of rounding.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        VideoFilter.DistortionFilter.Lens startEffect = (VideoFilter.DistortionFilter.Lens) effect.getStartEffect();
        // The vector order is X then Y; a non-Lens start effect has already thrown
        // ClassCastException on the cast above.
        return LumaProjectKeyFrame.Companion.create(
                new NumberVector<>(new Float[]{
                        Float.valueOf(startEffect.getCenterX()),
                        Float.valueOf(startEffect.getCenterY())}),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
