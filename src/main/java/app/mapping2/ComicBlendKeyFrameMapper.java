/*
 * Maps a comic style effect asset to one key frame holding its blend value, placed at the asset's
 * local start time measured from the captured clip start and divided by the captured time scale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComicBlendKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public ComicBlendKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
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
        // Example: local start 1200 ms, clip start 200 ms and scale 1.5 give 666.67, cast down to
        // 666 ms. A start effect of another type throws ClassCastException.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.StyleFilter.Comic) baseEffectAsset.getStartEffect()).getBlend(), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
