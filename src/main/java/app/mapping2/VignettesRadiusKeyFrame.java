/*
 * Turns a vignettes video style filter's radius into a keyframe. Invoke checks the argument is a
 * non-null BaseEffectAsset, reads its local start time and places the keyframe at (start - origin)
 * / msPerFrame frames, using the values captured at construction.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VignettesRadiusKeyFrame extends Lambda implements Function1 {
    public final long $originMs;
    public final float $msPerFrame;
    public final FrameRateType $frameRate;

    public VignettesRadiusKeyFrame(long originMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The radius comes from the start effect cast to Vignettes. For example, a 2000 ms start,
        // a 1000 ms origin and 20 ms per frame give frame 50.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.StyleFilter.Vignettes) baseEffectAsset.getStartEffect()).getRadius(), (long) ((localStartTimeMs - this.$originMs) / this.$msPerFrame), this.$frameRate);
    }
}
