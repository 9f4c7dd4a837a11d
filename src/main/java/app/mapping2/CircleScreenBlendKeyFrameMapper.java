/*
 * Maps an effect asset to a keyframe of its circle-screen blend value, placed at a frame index
 * measured from offsetMs. The index is the float quotient of (local start − offsetMs) over
 * msPerFrame, truncated toward zero, so start 1020, offset 0 and 33.3 ms per frame give 30.6,
 * stored as frame 30.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CircleScreenBlendKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public CircleScreenBlendKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // Any start effect that is not a CircleScreen style filter fails this cast with
        // ClassCastException.
        VideoFilter.StyleFilter.CircleScreen circleScreenFilter = (VideoFilter.StyleFilter.CircleScreen) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // An asset starting before offsetMs gives a negative elapsed time: −20 ms at 40 ms per
        // frame is −0.5, which truncates to frame 0 rather than −1.
        return companion.create(circleScreenFilter.getBlend(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
