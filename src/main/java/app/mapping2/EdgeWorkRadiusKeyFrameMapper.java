/*
 * Produces a keyframe for the EdgeWork radius of an effect asset. invoke expects the asset's start
 * effect to be EdgeWork and throws ClassCastException otherwise. The captured start time, time
 * scale and frame rate type are shared by every call, so each call differs only in the asset
 * passed in.
 */
package app.mapping2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class EdgeWorkRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;

    public final float timeScale;

    public final FrameRateType frameRateType;

    public EdgeWorkRadiusKeyFrameMapper(long startTimeMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object input) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) input;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        float radius = (float) ((VideoFilter.StyleFilter.EdgeWork) baseEffectAsset.getStartEffect()).getRadius();
        // Times are relative to startTimeMs and then scaled. An asset that starts before it yields
        // a negative time, and the long cast truncates toward zero, so -1.5 becomes -1 ms.
        long timeMs = (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startTimeMs) / this.timeScale);
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        return companion.create(radius, timeMs, this.frameRateType);
    }
}
