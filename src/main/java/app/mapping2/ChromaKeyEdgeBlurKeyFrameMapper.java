/*
 * Maps a chroma key effect asset to one key frame holding its edge blur radius, timed relative to
 * the captured clip start and scaled by the captured time scale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChromaKeyEdgeBlurKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public ChromaKeyEdgeBlurKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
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
        // Time is (local start - startMs) / timeScale cast to long: 2000 ms local, 500 ms start
        // and scale 0.5 give 3000 ms. A start effect that is not a chroma key throws
        // ClassCastException.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.KeyFilter.ChromaKey) baseEffectAsset.getStartEffect()).getEdgeBlurRadius(), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
