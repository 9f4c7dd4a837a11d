/*
 * Turns an effect asset whose start effect is a hole distortion filter into a keyframe holding the
 * hole's center as a two-element vector. The keyframe is positioned by frame count from the
 * captured startTimeMs and uses the captured frame rate.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class HoleCenterKeyFrameMapper extends Lambda implements Function1 {

    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;

    public HoleCenterKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;

        long globalTime = effect.getLocalStartTimeMs();
        // The cast happens before create is called, so a start effect that is not a Hole fails
        // here with ClassCastException.
        VideoFilter.DistortionFilter.Hole holeEffect = (VideoFilter.DistortionFilter.Hole) effect.getStartEffect();
        // The vector lists x first and y second, so a center of (0.25, 0.75) becomes [0.25, 0.75];
        // swapping the entries would mirror the hole across the diagonal. The frame index follows
        // the shared formula: offset divided by msPerFrame, truncated.
        return LumaProjectKeyFrame.Companion.create(
            new NumberVector<>(new Float[]{
                    Float.valueOf(holeEffect.getCenterX()),
                    Float.valueOf(holeEffect.getCenterY())
            }),
            (long) ((globalTime - startTimeMs) / msPerFrame),
            frameRate
        );
    }
}
