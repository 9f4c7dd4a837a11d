/*
 * Builds a key frame for a bulge distortion's centre from one effect asset and places it at a
 * frame index counted from the clip start. The clip start, frame length and frame-rate type are
 * fixed at construction and reused on every invoke.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BulgeCenterKeyFrame extends Lambda implements Function1 {
    public final long clipStartMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public BulgeCenterKeyFrame(long clipStartMs, float msPerFrame, FrameRateType frameRateType) {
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
        VideoFilter.DistortionFilter.Bulge bulge = (VideoFilter.DistortionFilter.Bulge) baseEffectAsset.getStartEffect();
        // The centre goes in as a vector of x then y. The index truncates toward zero: an asset
        // starting at 1500 ms in a clip starting at 1000 ms, with 33.33 ms frames, gives 500 /
        // 33.33 ≈ 15.0015, so frame 15.
        return companion.create(new NumberVector<>(new Float[]{Float.valueOf(bulge.getCenterX()), Float.valueOf(bulge.getCenterY())}), (long) ((localStartTimeMs - this.clipStartMs) / this.msPerFrame), this.frameRateType);
    }
}
