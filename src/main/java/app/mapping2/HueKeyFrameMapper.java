/*
 * Turns the hue of a color filter effect into a project keyframe. invoke casts the start effect to
 * ColorFilter and reads its hue. It places the keyframe at the asset's start, measured from the
 * captured clip start and scaled by timeScale.
 */
package app.mapping2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class HueKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;

    public final float timeScale;

    public final FrameRateType frameRateType;

    public HueKeyFrameMapper(long startTimeMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object input) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) input;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        float hue = ((VideoFilter.ColorFilter) baseEffectAsset.getStartEffect()).getHue();
        // The subtraction is done in long, then divided as float and cast back to long, so
        // fractional milliseconds are dropped: 1001 / 2.0 = 500.5 becomes 500.
        long timeMs = (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startTimeMs) / this.timeScale);
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        return companion.create(hue, timeMs, this.frameRateType);
    }
}
