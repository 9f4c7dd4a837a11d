/*
 * Converts a dynamics processor effect into a key frame of its master gain, indexed by the frames
 * elapsed since a fixed origin.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MasterGainKeyFrameMapper extends Lambda implements Function1 {
    public final long $startTimeMs;
    public final FrameRateType $frameRate;
    public final float $msPerFrame;

    /**
     * The captured values are stored once and shared by every invoke on this instance.
     */
    public MasterGainKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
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
        // A local start before the origin yields a negative quotient; truncation toward zero sends
        // a gap of less than one frame, such as -10 ms at 40 ms per frame, to frame 0.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.DynamicsProcessor) baseEffectAsset.getStartEffect()).getMasterGain(), (long) ((localStartTimeMs - this.$startTimeMs) / this.$msPerFrame), this.$frameRate);
    }
}
