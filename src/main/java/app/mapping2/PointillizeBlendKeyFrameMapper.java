/*
 * Maps a pointillize effect asset to one key frame of its blend value, timed from the asset's
 * local start relative to the captured clip start and divided by the captured time scale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PointillizeBlendKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public PointillizeBlendKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startMs = startMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // A zero time scale gives an infinite float quotient, which the long cast turns into
        // Long.MAX_VALUE for a positive difference. A non-pointillize start effect throws
        // ClassCastException.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.DistortionFilter.Pointillize) baseEffectAsset.getStartEffect()).getBlend(), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
