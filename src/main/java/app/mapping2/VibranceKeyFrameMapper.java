/*
 * Maps a colour filter effect asset to one key frame of its vibrance value, timed from the asset's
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

public final class VibranceKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public VibranceKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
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
        // The start effect must be a colour filter or the cast throws; local 6000 ms, start 1500
        // ms and scale 1.5 give 3000 ms.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.ColorFilter) baseEffectAsset.getStartEffect()).getVibrance(), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
