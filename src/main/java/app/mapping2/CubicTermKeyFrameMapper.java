/*
 * Builds a frame-timed keyframe for the cubic term of an audio Distortion filter. invoke subtracts
 * startOffsetMs from the effect's local start time and divides by msPerFrame to get the frame
 * index.
 */
package app.mapping2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class CubicTermKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public CubicTermKeyFrameMapper(long startOffsetMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startOffsetMs = startOffsetMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object t) {
        // A null argument passes this cast and is then rejected by the not-null check that
        // follows.
        BaseEffectAsset effect = (BaseEffectAsset) t;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Get start offset from effect
        long offsetMs = effect.getLocalStartTimeMs();
        // Calculate from start offset to duration
        long duration = startOffsetMs;
        long durationMs = offsetMs - duration;
        // Convert to frame
        float relativeFrameFloat = durationMs / msPerFrame;
        // If msPerFrame is zero, the float division gives Infinity or NaN instead of throwing. The
        // cast then yields Long.MAX_VALUE, Long.MIN_VALUE or 0.
        long frame = (long) relativeFrameFloat;

        // The start effect must be an AudioFilter.Distortion, or the cast throws.
        AudioFilter.Distortion filter = (AudioFilter.Distortion) effect.getStartEffect();
        return LumaProjectKeyFrame.Companion.create(
                filter.getCubicTerm(),
                frame,
                frameRateType
        );
    }
}
