/*
 * Maps a limiter effect to a key frame of its pre-gain, positioned by the frames elapsed from a
 * captured start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PreGainKeyFrameMapper extends Lambda implements Function1 {
    /**
     * Start time in ms that the effect's local start is measured against.
     */
    public final long $startTimeMs;
    public final FrameRateType $frameRate;
    public final float $msPerFrame;

    public PreGainKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The cast to AudioFilter.Limiter throws for any other start effect type. For example,
        // local start 1200, origin 200 and 50 ms per frame give frame 20.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.Limiter) baseEffectAsset.getStartEffect()).getPreGain(), (long) ((localStartTimeMs - this.$startTimeMs) / this.$msPerFrame), this.$frameRate);
    }
}
