/*
 * Maps an effect asset whose start effect is an audio distortion filter to a keyframe of that
 * filter's linear term. The keyframe's frame index is taken from the asset's start time relative
 * to the captured startTimeMs.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DistortionLinearTermKeyFrameMapper extends Lambda implements Function1 {

    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;

    public DistortionLinearTermKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;

        long globalTime = effect.getLocalStartTimeMs();

        // The subtraction is done in long and the division in float, and the result is then
        // truncated. For example, at 20 ms per frame, an offset of 150 ms gives 7.5, which becomes
        // frame 7, not 8.
        return LumaProjectKeyFrame.Companion.create(
            ((AudioFilter.Distortion) effect.getStartEffect()).getLinearTerm(),
            (long) ((globalTime - startTimeMs) / msPerFrame),
            frameRate
        );
    }
}
