/*
 * Maps a dot screen effect asset to one key frame of its angle in radians, at a time taken from
 * the asset's local start relative to the captured clip start and time scale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DotScreenAngleKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public DotScreenAngleKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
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
        // Math.toRadians treats the stored angle as degrees, so 45 becomes about 0.785; a local
        // start of 5000 ms with a start of 1000 ms and scale 4.0 lands at 1000 ms.
        return LumaProjectKeyFrame.Companion.create(Math.toRadians(((VideoFilter.StyleFilter.DotScreen) baseEffectAsset.getStartEffect()).getAngle()), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
