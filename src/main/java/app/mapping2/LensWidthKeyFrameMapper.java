/*
 * A one-argument function that maps an effect asset whose start effect is a Lens distortion to a
 * keyframe holding its width. The frame index is the asset's offset from startTimeMs divided by
 * msPerFrame.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LensWidthKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public LensWidthKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 800 − 300 = 500, and 500 / 40 = 12.5 gives frame 12. An asset starting before
        // startTimeMs yields a zero or negative frame.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // The width is taken from the start effect only; any other filter type throws
        // ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                ((VideoFilter.DistortionFilter.Lens) effect.getStartEffect()).getWidth(),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
