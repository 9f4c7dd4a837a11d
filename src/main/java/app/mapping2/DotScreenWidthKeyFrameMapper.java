/*
 * A one-argument function that maps an effect asset whose start effect is a DotScreen style filter
 * to a keyframe holding its width. The frame index is the asset's offset from startTimeMs divided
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

public final class DotScreenWidthKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public DotScreenWidthKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 4000 − 2500 = 1500, and 1500 / 20.83 ≈ 72.01 gives frame 72. The fraction is
        // truncated, not rounded.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // The width comes from the start effect only; any other filter type throws
        // ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                ((VideoFilter.StyleFilter.DotScreen) effect.getStartEffect()).getWidth(),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
