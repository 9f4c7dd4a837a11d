/*
 * Builds a keyframe from the getRingModFreq1 value of an audio Distortion filter. The keyframe is
 * positioned at the effect's start frame relative to startOffsetMs and tagged with the stored
 * frame-rate type.
 */
package app.mapping2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class RingModFreqKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public RingModFreqKeyFrameMapper(long startOffsetMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startOffsetMs = startOffsetMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object t) {
        BaseEffectAsset effect = (BaseEffectAsset) t;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Get start offset from effect
        long offsetMs = effect.getLocalStartTimeMs();
        // Calculate from start offset to duration
        long duration = startOffsetMs;
        // A zero difference means the effect starts at the offset and lands on frame 0.
        long durationMs = offsetMs - duration;
        // Convert to frame
        float relativeFrameFloat = durationMs / msPerFrame;
        // The float quotient is truncated, not rounded. 300 ms at 33.33 ms per frame is 9.0009 and
        // gives frame 9, while 299 ms gives 8.97 and frame 8.
        long frame = (long) relativeFrameFloat;

        // Same Distortion type that CubicTermKeyFrameMapper reads; other start effects fail the
        // cast.
        AudioFilter.Distortion filter = (AudioFilter.Distortion) effect.getStartEffect();
        return LumaProjectKeyFrame.Companion.create(
                filter.getRingModFreq1(),
                frame,
                frameRateType
        );
    }
}
