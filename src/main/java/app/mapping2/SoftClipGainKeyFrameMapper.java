/*
 * Produces a keyframe for the soft-clip gain of an audio Distortion effect. invoke casts the
 * asset's start effect to AudioFilter.Distortion and reads the gain. It pairs the gain with a time
 * measured from the captured clip start and divided by timeScale.
 */
package app.mapping2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class SoftClipGainKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;

    public final float timeScale;

    public final FrameRateType frameRateType;

    public SoftClipGainKeyFrameMapper(long startTimeMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object input) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) input;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        float softClipGain = ((AudioFilter.Distortion) baseEffectAsset.getStartEffect()).getSoftClipGain();
        // A later asset gives a larger time: a local start of 6000 with startTimeMs 2000 and
        // timeScale 4 gives 1000 ms, and the long cast cuts off any fraction.
        long timeMs = (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startTimeMs) / this.timeScale);
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        return companion.create(softClipGain, timeMs, this.frameRateType);
    }
}
