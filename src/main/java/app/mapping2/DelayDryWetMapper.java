/*
 * Produces a keyframe holding the delay filter's dry/wet mix, positioned by frame offset from a
 * captured start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DelayDryWetMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;
    public DelayDryWetMapper(long startMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startMs = startMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }
    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // If msPerFrame is 0, the floating-point division gives infinity, which the long cast
        // clamps to Long.MAX_VALUE or Long.MIN_VALUE. If the offset is also 0 it gives NaN, which
        // casts to 0. A non-Delay start effect fails the cast.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.Delay) baseEffectAsset.getStartEffect()).getDryWet(), (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startMs) / this.msPerFrame), this.frameRate);
    }
}
