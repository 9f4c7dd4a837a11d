/*
 * Maps an effect asset whose start effect is a bulge distortion to a key frame of its radius,
 * positioned by frame index relative to the clip start captured when the instance is built.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BulgeRadiusKeyFrame extends Lambda implements Function1 {
    public final long clipStartMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public BulgeRadiusKeyFrame(long clipStartMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.clipStartMs = clipStartMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // The cast throws ClassCastException for any start effect that is not a bulge. An asset
        // starting before the clip gives a negative index: -50 ms at 33.33 ms per frame is -1.5,
        // which truncates to -1.
        return companion.create(((VideoFilter.DistortionFilter.Bulge) baseEffectAsset.getStartEffect()).getRadius(), (long) ((localStartTimeMs - this.clipStartMs) / this.msPerFrame), this.frameRateType);
    }
}
