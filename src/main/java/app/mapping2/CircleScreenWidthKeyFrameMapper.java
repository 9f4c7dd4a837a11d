/*
 * Maps an effect asset to a keyframe of its circle-screen width at a frame index. The index is
 * (local start − offsetMs) / msPerFrame in float, truncated toward zero.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CircleScreenWidthKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public CircleScreenWidthKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The cast requires a CircleScreen start effect and throws ClassCastException for any
        // other.
        VideoFilter.StyleFilter.CircleScreen circleScreenFilter = (VideoFilter.StyleFilter.CircleScreen) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // If msPerFrame is 0, a positive elapsed time divides to infinity and the long cast yields
        // Long.MAX_VALUE, while zero elapsed gives NaN and frame 0; start 900, offset 100, 20 ms
        // per frame gives frame 40.
        return companion.create(circleScreenFilter.getWidth(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
