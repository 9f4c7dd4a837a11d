/*
 * Maps a parametric EQ effect to a key frame of its gain, with the frame index derived from the
 * effect's local start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class GainKeyFrameMapper extends Lambda implements Function1 {
    public final long $startTimeMs;
    public final FrameRateType $frameRate;
    public final float $msPerFrame;

    public GainKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$startTimeMs = startTimeMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        // Fails fast on a null effect, because the cast on the line above lets null through.
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // Only ParametricEQ start effects work here; the frame index is (local start minus origin)
        // divided by ms per frame, so 500 ms past the origin at 25 ms per frame is frame 20.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.ParametricEQ) baseEffectAsset.getStartEffect()).getGain(), (long) ((localStartTimeMs - this.$startTimeMs) / this.$msPerFrame), this.$frameRate);
    }
}
