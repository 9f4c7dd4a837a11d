/*
 * Turns a band-pass audio effect into a keyframe holding its center frequency. The constructor
 * fixes a timeline origin in milliseconds, a milliseconds-per-frame rate and a frame-rate type.
 * Each invoke then reads the effect's start time and converts it into a frame offset from that
 * origin.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BandPassCenterFreqKeyFrame extends Lambda implements Function1 {
    public final long $originMs;
    public final float $msPerFrame;
    public final FrameRateType $frameRate;

    public BandPassCenterFreqKeyFrame(long originMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$originMs = originMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // Frame offset is (start - origin) / msPerFrame, truncated toward zero by the long cast: a
        // 1000 ms start, a 200 ms origin and 40 ms per frame give frame 20.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.BandPass) baseEffectAsset.getStartEffect()).getCenterFreq(), (long) ((localStartTimeMs - this.$originMs) / this.$msPerFrame), this.$frameRate);
    }
}
