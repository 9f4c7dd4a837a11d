/*
 * Produces a keyframe holding the circle-screen centre as a two-element vector, at a frame index
 * worked out from the asset's start time relative to offsetMs. The time is divided by msPerFrame
 * in float and truncated by the long cast, so the frame is never rounded up.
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

public final class CircleScreenCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public CircleScreenCenterKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.offsetMs = offsetMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object value) {
        BaseEffectAsset asset = (BaseEffectAsset) value;
        Intrinsics.checkNotNullParameter(asset, "effect");
        long elapsedMs = asset.getLocalStartTimeMs() - this.offsetMs;
        float frameDurationMs = this.msPerFrame;
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Only a CircleScreen start effect passes this cast; other filter types throw
        // ClassCastException.
        VideoFilter.StyleFilter.CircleScreen filter = (VideoFilter.StyleFilter.CircleScreen) asset.getStartEffect();
        // The vector is ordered [centerX, centerY], each boxed as Float. With start 2000, offset 0
        // and 41.7 ms per frame the quotient is about 47.96, giving frame 47.
        return companion.create(new NumberVector<>(new Float[]{Float.valueOf(filter.getCenterX()),
                Float.valueOf(filter.getCenterY())}), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
