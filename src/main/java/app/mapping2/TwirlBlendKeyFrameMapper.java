/*
 * A one-argument function that maps an effect asset whose start effect is a Twirl distortion to a
 * keyframe holding its blend value. The frame index is the asset's offset from startTimeMs divided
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

public final class TwirlBlendKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public TwirlBlendKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 700 − 100 = 600, and 600 / 40 = 15.0 gives frame 15. A fractional quotient such
        // as 15.9 would also give 15.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // The blend value comes from the start effect only; any other filter type throws
        // ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                ((VideoFilter.DistortionFilter.Twirl) effect.getStartEffect()).getBlend(),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
