/*
 * Kotlin one-argument function that turns a dot screen effect asset into a keyframe holding its
 * sharpness, placed at a frame index counted from a fixed start time.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DotScreenSharpnessKeyFrameMapper extends Lambda implements Function1 {
    public final long $startTimeMs;
    /**
     * Zero makes the float quotient infinite or NaN, which the long cast turns into
     * Long.MAX_VALUE, Long.MIN_VALUE or 0.
     */
    public final float $msPerFrame;
    public final FrameRateType $frameRateType;

    public DotScreenSharpnessKeyFrameMapper(final long $startTimeMs, final float $msPerFrame, final FrameRateType $frameRateType) {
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
        // Throws ClassCastException when the start effect is any filter other than DotScreen.
        final VideoFilter.StyleFilter.DotScreen dotScreen = (VideoFilter.StyleFilter.DotScreen) effect.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // An offset of 600 ms at 40 ms per frame gives frame 15; the cast truncates toward zero,
        // so -50 ms becomes frame -1.
        return companion.create(
            dotScreen.getSharpness(),
            (long) ((localStartTimeMs - $startTimeMs) / $msPerFrame),
            $frameRateType
        );
    }
}
