/*
 * Turns a hatch-screen video style filter's width into a keyframe at the effect's start frame.
 * Invoke checks the argument is non-null, reads the start time, and divides its distance from the
 * captured origin by the captured milliseconds per frame to get the frame position.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HatchScreenWidthKeyFrame extends Lambda implements Function1 {
    public final long $originMs;
    public final float $msPerFrame;
    public final FrameRateType $frameRate;

    public HatchScreenWidthKeyFrame(long originMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$originMs = originMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // Width is taken from the start effect cast to HatchScreen. A start before the origin
        // yields a negative frame, for example -120 / 40 = -3.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.StyleFilter.HatchScreen) baseEffectAsset.getStartEffect()).getWidth(), (long) ((localStartTimeMs - this.$originMs) / this.$msPerFrame), this.$frameRate);
    }
}
