/*
 * A one-argument function that maps an effect asset whose start effect is a Twirl distortion to a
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

public final class TwirlCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public TwirlCenterKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 6000 − 5000 = 1000, and 1000 / 16.67 ≈ 59.99 gives frame 59, because the long
        // cast truncates.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        VideoFilter.DistortionFilter.Twirl startEffect = (VideoFilter.DistortionFilter.Twirl) effect.getStartEffect();
        // The vector holds X then Y; a non-Twirl start effect has already thrown
        // ClassCastException on the cast above.
        return LumaProjectKeyFrame.Companion.create(
                new NumberVector<>(new Float[]{
                        Float.valueOf(startEffect.getCenterX()),
                        Float.valueOf(startEffect.getCenterY())}),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
