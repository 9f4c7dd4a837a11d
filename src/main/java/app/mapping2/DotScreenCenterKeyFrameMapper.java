/*
 * A one-argument function that maps an effect asset whose start effect is a DotScreen style filter
 * to a keyframe holding its center point. The frame index is the asset's offset from startTimeMs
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

public final class DotScreenCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public DotScreenCenterKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 900 − 0 = 900, and 900 / 40 = 22.5 gives frame 22. A negative offset truncates
        // toward zero, so −30 / 40 gives frame 0.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        VideoFilter.StyleFilter.DotScreen startEffect = (VideoFilter.StyleFilter.DotScreen) effect.getStartEffect();
        // The vector is built as X then Y from the same start effect; a start effect of another
        // type has already failed the cast with ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                new NumberVector<>(new Float[]{
                        Float.valueOf(startEffect.getCenterX()),
                        Float.valueOf(startEffect.getCenterY())}),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
