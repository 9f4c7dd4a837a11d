/*
 * Turns an effect asset into a keyframe for a box blur's radius. The keyframe sits at the frame
 * where the effect starts, relative to startOffsetMs, and carries the frame-rate type given at
 * construction.
 */
package app.mapping2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class BoxBlurRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public BoxBlurRadiusKeyFrameMapper(long startOffsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // An effect that starts before startOffsetMs yields a negative duration. For example, -50
        // ms at 40 ms per frame is -1.25, which the cast below truncates to frame -1 rather than
        // -2.
        long durationMs = offsetMs - duration;
        // Convert to frame
        float relativeFrameFloat = durationMs / msPerFrame;
        long frame = (long) relativeFrameFloat;

        VideoFilter.BlurFilter.BoxBlur filter = (VideoFilter.BlurFilter.BoxBlur) effect.getStartEffect();
        // The radius is converted to float before it is stored in the keyframe, and a start effect
        // that is not a BoxBlur fails the cast above.
        return LumaProjectKeyFrame.Companion.create(
                (float) filter.getRadius(),
                frame,
                frameRateType
        );
    }
}
