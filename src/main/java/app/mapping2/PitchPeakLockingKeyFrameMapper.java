/*
 * Encodes a pitch filter's peak-locking flag as a numeric keyframe value. The keyframe is placed
 * at the asset's start frame, counted from the captured startTimeMs.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PitchPeakLockingKeyFrameMapper extends Lambda implements Function1 {

    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;

    public PitchPeakLockingKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;

        long globalTime = effect.getLocalStartTimeMs();

        // Because a keyframe holds a number, the boolean becomes 1 when peak locking is on and 0
        // when it is off. The frame index is the offset divided by msPerFrame, truncated toward
        // zero.
        return LumaProjectKeyFrame.Companion.create(
            ((AudioFilter.Pitch) effect.getStartEffect()).isPeakLocking() ? 1f : 0f,
            (long) ((globalTime - startTimeMs) / msPerFrame),
            frameRate
        );
    }
}
