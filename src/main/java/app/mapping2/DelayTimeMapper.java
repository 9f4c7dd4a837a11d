/*
 * Produces a keyframe holding the delay filter's delay time in seconds, placed at the asset's
 * frame index after a captured start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DelayTimeMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;
    public DelayTimeMapper(long startMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startMs = startMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }
    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // The value is keyed unchanged in seconds while the position is in frames: (local start −
        // startMs) / msPerFrame, truncated toward zero, so 250 ms at 50 ms per frame is frame 5.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.Delay) baseEffectAsset.getStartEffect()).getDelayTimeSec(), (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startMs) / this.msPerFrame), this.frameRate);
    }
}
