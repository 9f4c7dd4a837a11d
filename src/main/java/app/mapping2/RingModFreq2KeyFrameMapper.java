/*
 * Maps a distortion audio effect to a key frame of its getRingModFreq2 value, at a frame index
 * counted from a fixed origin.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RingModFreq2KeyFrameMapper extends Lambda implements Function1 {
    public final long $startTimeMs;
    public final FrameRateType $frameRate;
    /**
     * Ms per frame; a zero here makes the quotient infinite or NaN, and Java's cast to long clamps
     * infinities to the long range and maps NaN to 0.
     */
    public final float $msPerFrame;

    public RingModFreq2KeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The subtraction is exact in long and is only promoted to float for the division; 300 ms
        // at 30 ms per frame gives frame 10.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.Distortion) baseEffectAsset.getStartEffect()).getRingModFreq2(), (long) ((localStartTimeMs - this.$startTimeMs) / this.$msPerFrame), this.$frameRate);
    }
}
