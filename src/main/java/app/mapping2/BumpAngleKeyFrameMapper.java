/*
 * Makes a keyframe from an effect asset's bump-filter angle, converting the angle to radians. The
 * keyframe is placed at the frame where the asset starts, counted from the captured startTimeMs.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BumpAngleKeyFrameMapper extends Lambda implements Function1 {

    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;

    public BumpAngleKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;

        long globalTime = effect.getLocalStartTimeMs();

        // Math.toRadians treats the stored angle as degrees, so 90 becomes about 1.5708 and the
        // keyframe receives a double. The frame index is computed as elsewhere: (local start −
        // startTimeMs) / msPerFrame, truncated.
        return LumaProjectKeyFrame.Companion.create(
            Math.toRadians(((VideoFilter.DistortionFilter.Bump) effect.getStartEffect()).getAngle()),
            (long) ((globalTime - startTimeMs) / msPerFrame),
            frameRate
        );
    }
}
