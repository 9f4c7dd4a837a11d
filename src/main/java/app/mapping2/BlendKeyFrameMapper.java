/*
 * Maps a color-edges style filter effect to a key frame of its blend value, placed at the frame
 * where the effect starts relative to a fixed origin.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BlendKeyFrameMapper extends Lambda implements Function1 {
    public final long $startTimeMs;
    public final FrameRateType $frameRate;
    public final float $msPerFrame;

    /**
     * Arity one is passed to the Lambda base; the millisecond origin, frame length and frame rate
     * stay fixed for every invoke.
     */
    public BlendKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$startTimeMs = startTimeMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // For example, origin 0, local start 100 and 33.3 ms per frame give 3.003, which is
        // truncated to frame 3.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.StyleFilter.NewFor17.ColorEdges) baseEffectAsset.getStartEffect()).getBlend(), (long) ((localStartTimeMs - this.$startTimeMs) / this.$msPerFrame), this.$frameRate);
    }
}
