/*
 * Maps a twirl effect asset to one key frame of its angle in radians, timed from the asset's local
 * start relative to the captured clip start and divided by the captured time scale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TwirlAngleKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public TwirlAngleKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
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
        // Math.toRadians reads the stored angle as degrees, so 180 becomes about 3.1416; local
        // 4000 ms, start 2000 ms and scale 0.25 give 8000 ms.
        return LumaProjectKeyFrame.Companion.create(Math.toRadians(((VideoFilter.DistortionFilter.Twirl) baseEffectAsset.getStartEffect()).getAngle()), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
