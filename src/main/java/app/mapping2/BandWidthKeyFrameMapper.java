/*
 * Turns a band-pass audio effect into a key frame carrying its band width, positioned by a frame
 * index counted from a captured start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BandWidthKeyFrameMapper extends Lambda implements Function1 {
    /**
     * Origin in ms that every frame index counts from.
     */
    public final long $startTimeMs;
    public final FrameRateType $frameRate;
    public final float $msPerFrame;

    public BandWidthKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The division is done in float and then truncated toward zero: origin 200, local start
        // 1000 and 40 ms per frame give frame 20. Throws ClassCastException unless the start
        // effect is an AudioFilter.BandPass.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.BandPass) baseEffectAsset.getStartEffect()).getBandWidth(), (long) ((localStartTimeMs - this.$startTimeMs) / this.$msPerFrame), this.$frameRate);
    }
}
