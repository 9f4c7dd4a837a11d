/*
 * Builds a single colour key frame from a chroma key effect asset. The captured clip start and
 * time scale turn the asset's local start time into a key frame time, and the asset's key colour
 * becomes an opaque UIColor; the frame rate type is passed through to LumaProjectKeyFrame.create.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChromaKeyColorKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public ChromaKeyColorKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startMs = startMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // The key frame time is (localStartTimeMs - startMs) / timeScale, truncated toward zero by
        // the long cast: a local start of 3500 ms, a clip start of 1000 ms and a scale of 2.0 give
        // 1250 ms.
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Throws ClassCastException if the start effect is not a chroma key filter; alpha is fixed
        // at 1.0.
        VideoFilter.KeyFilter.ChromaKey chromaKey = (VideoFilter.KeyFilter.ChromaKey) baseEffectAsset.getStartEffect();
        // Key color channels are stored as 0..255 and normalized to 0..1
        return companion.create(new UIColor(chromaKey.getKeyColorR() / 255.0f, chromaKey.getKeyColorG() / 255.0f, chromaKey.getKeyColorB() / 255.0f, 1.0f), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
