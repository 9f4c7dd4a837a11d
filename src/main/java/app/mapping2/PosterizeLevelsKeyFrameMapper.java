/*
 * A one-argument function that maps an effect asset whose start effect is a Posterize style filter
 * to a keyframe holding its level count. The frame index is the asset's offset from startTimeMs
 * divided by msPerFrame.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PosterizeLevelsKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public PosterizeLevelsKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 5000 − 4000 = 1000, and 1000 / 33.33 ≈ 30.003 gives frame 30, truncated toward
        // zero.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // The level count is widened to float for the keyframe; a start effect of another type
        // throws ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                (float) ((VideoFilter.StyleFilter.Posterize) effect.getStartEffect()).getLevels(),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
