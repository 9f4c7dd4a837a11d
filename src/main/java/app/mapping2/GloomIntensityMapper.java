/*
 * Creates a keyframe from the gloom style filter's intensity, placed at the asset's frame offset
 * from a captured start and tagged with a captured frame rate.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GloomIntensityMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;
    public GloomIntensityMapper(long startMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startMs = startMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }
    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // The intensity is keyed as read. The frame index is elapsed milliseconds over msPerFrame
        // truncated toward zero, e.g. 700 ms at 40 ms per frame is 17.5, so frame 17.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.StyleFilter.Gloom) baseEffectAsset.getStartEffect()).getIntensity(), (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startMs) / this.msPerFrame), this.frameRate);
    }
}
