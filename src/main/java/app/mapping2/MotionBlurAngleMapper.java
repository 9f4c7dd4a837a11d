/*
 * Creates a keyframe for the motion blur filter's angle in radians, placed at the asset's frame
 * offset from a captured start.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MotionBlurAngleMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;
    public MotionBlurAngleMapper(long startMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startMs = startMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }
    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // The angle is treated as degrees and converted, so 45 becomes about 0.7854 as a double.
        // The position is elapsed ms over msPerFrame, truncated, and a start effect that is not a
        // MotionBlur throws on the cast.
        return LumaProjectKeyFrame.Companion.create(Math.toRadians((double) ((VideoFilter.BlurFilter.MotionBlur) baseEffectAsset.getStartEffect()).getAngle()), (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startMs) / this.msPerFrame), this.frameRate);
    }
}
