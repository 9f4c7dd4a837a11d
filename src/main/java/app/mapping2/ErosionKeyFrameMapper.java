/*
 * Maps a chroma key effect asset to one key frame of its erosion distance, converted to float,
 * timed from the asset's local start relative to the captured clip start and divided by the
 * captured time scale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErosionKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public ErosionKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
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
        // A start effect that is not a chroma key throws ClassCastException. Timing example: local
        // 800 ms and start 800 ms give 0 for any nonzero scale.
        return LumaProjectKeyFrame.Companion.create((float) ((VideoFilter.KeyFilter.ChromaKey) baseEffectAsset.getStartEffect()).getErosionDistance(), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
