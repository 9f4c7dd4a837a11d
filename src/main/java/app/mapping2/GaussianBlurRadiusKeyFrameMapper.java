/*
 * Kotlin one-argument function that turns a Gaussian blur effect asset into a keyframe holding its
 * radius, placed at a frame index counted from a fixed start time.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class GaussianBlurRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long $startTimeMs;
    /**
     * Zero makes the float quotient infinite or NaN, which the long cast turns into
     * Long.MAX_VALUE, Long.MIN_VALUE or 0.
     */
    public final float $msPerFrame;
    public final FrameRateType $frameRateType;

    public GaussianBlurRadiusKeyFrameMapper(final long $startTimeMs, final float $msPerFrame, final FrameRateType $frameRateType) {
        super(1);
        this.$startTimeMs = $startTimeMs;
        this.$msPerFrame = $msPerFrame;
        this.$frameRateType = $frameRateType;
    }

    @Override
    public final Object invoke(final Object input) {
        final BaseEffectAsset effect = (BaseEffectAsset) input;
        Intrinsics.checkNotNullParameter(effect, "effect");
        long localStartTimeMs = effect.getLocalStartTimeMs();
        // Throws ClassCastException when the start effect is any filter other than GaussianBlur.
        final VideoFilter.BlurFilter.GaussianBlur gaussianBlur = (VideoFilter.BlurFilter.GaussianBlur) effect.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // The radius is cast to float before it becomes the keyframe value; an offset of 500 ms at
        // 25 ms per frame gives frame 20, truncated toward zero.
        return companion.create(
            (float) gaussianBlur.getRadius(),
            (long) ((localStartTimeMs - $startTimeMs) / $msPerFrame),
            $frameRateType
        );
    }
}
