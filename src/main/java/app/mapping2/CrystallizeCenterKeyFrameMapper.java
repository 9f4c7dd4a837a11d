/*
 * A one-argument function that maps an effect asset whose start effect is a Crystallize distortion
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

public final class CrystallizeCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public CrystallizeCenterKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: 3000 − 1000 = 2000, and 2000 / 41.7 ≈ 47.96 truncates to frame 47. A msPerFrame
        // of 0 makes the quotient infinite or NaN, which the long cast turns into Long.MAX_VALUE,
        // Long.MIN_VALUE or 0.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        VideoFilter.DistortionFilter.Crystallize startEffect = (VideoFilter.DistortionFilter.Crystallize) effect.getStartEffect();
        // The two-element vector holds X first and Y second; a start effect of another type has
        // already thrown ClassCastException on the cast above.
        return LumaProjectKeyFrame.Companion.create(
                new NumberVector<>(new Float[]{
                        Float.valueOf(startEffect.getCenterX()),
                        Float.valueOf(startEffect.getCenterY())}),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
