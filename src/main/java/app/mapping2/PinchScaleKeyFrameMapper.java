/*
 * Maps an effect asset to a keyframe of a Pinch distortion filter's scale. The keyframe is timed
 * at the effect's start frame relative to startOffsetMs and marked with the stored frame-rate
 * type.
 */
package app.mapping2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class PinchScaleKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public PinchScaleKeyFrameMapper(long startOffsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The subtraction is done on longs, so it is exact before the float division below.
        long durationMs = offsetMs - duration;
        // Convert to frame
        float relativeFrameFloat = durationMs / msPerFrame;
        // The long is converted to float, which holds about 7 significant digits. Very large
        // values can lose precision; 20,000,001 ms, for instance, cannot be represented exactly as
        // a float.
        long frame = (long) relativeFrameFloat;

        // Start effects other than Pinch fail this cast.
        VideoFilter.DistortionFilter.Pinch filter = (VideoFilter.DistortionFilter.Pinch) effect.getStartEffect();
        return LumaProjectKeyFrame.Companion.create(
                filter.getScale(),
                frame,
                frameRateType
        );
    }
}
