/*
 * Builds a keyframe from a circle-screen video style filter's sharpness, placed at the frame where
 * the effect starts. Origin, milliseconds per frame and frame-rate type are fixed at construction,
 * so one instance can be applied to many effects measured against the same origin.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CircleScreenSharpnessKeyFrame extends Lambda implements Function1 {
    public final long $originMs;
    public final float $msPerFrame;
    public final FrameRateType $frameRate;

    public CircleScreenSharpnessKeyFrame(long originMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$originMs = originMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-BaseEffectAsset argument fails this cast with ClassCastException. A null passes
        // the cast but is rejected by the non-null check, and the start-effect cast fails unless
        // that effect is a CircleScreen.
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.StyleFilter.CircleScreen) baseEffectAsset.getStartEffect()).getSharpness(), (long) ((localStartTimeMs - this.$originMs) / this.$msPerFrame), this.$frameRate);
    }
}
