/*
 * A one-argument function that maps an effect asset whose start effect is a Sharpen blur filter to
 * a keyframe holding its sharpness. The frame index is the asset's offset from startTimeMs divided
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

public final class SharpenSharpnessKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public SharpenSharpnessKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 1000 − 0 = 1000, and 1000 / 41.67 ≈ 23.998 gives frame 23, since the cast
        // truncates instead of rounding.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // Sharpness is taken from the start effect only; any other filter type throws
        // ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                ((VideoFilter.BlurFilter.Sharpen) effect.getStartEffect()).getSharpness(),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
