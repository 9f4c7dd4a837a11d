/*
 * Builds a keyframe holding the scale of a HexPixellate distortion. invoke reads the scale from
 * the asset's start effect, which must be that filter or the cast throws. It then stamps the value
 * with a clip-relative time, using the fields set at construction.
 */
package app.mapping2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

public final class HexPixellateScaleKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;

    public final float timeScale;

    public final FrameRateType frameRateType;

    public HexPixellateScaleKeyFrameMapper(long startTimeMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object input) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) input;
        // The cast on the line above accepts null, so a null asset is rejected here by the Kotlin
        // parameter check instead.
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        float scale = ((VideoFilter.DistortionFilter.HexPixellate) baseEffectAsset.getStartEffect()).getScale();
        // With timeScale 0.5 the offset doubles, so (2500 - 500) / 0.5 gives 4000 ms.
        long timeMs = (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startTimeMs) / this.timeScale);
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        return companion.create(scale, timeMs, this.frameRateType);
    }
}
