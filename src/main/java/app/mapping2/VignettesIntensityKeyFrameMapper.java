/*
 * Maps a vignette style effect to a keyframe of its intensity at a frame index. The index is
 * (local start − offsetMs) / msPerFrame in float, truncated by the long cast so fractions never
 * round up.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VignettesIntensityKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public VignettesIntensityKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.offsetMs = offsetMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object value) {
        BaseEffectAsset asset = (BaseEffectAsset) value;
        Intrinsics.checkNotNullParameter(asset, "effect");
        long elapsedMs = asset.getLocalStartTimeMs() - this.offsetMs;
        float frameDurationMs = this.msPerFrame;
        // A start effect that is not a Vignettes filter makes this cast throw ClassCastException.
        VideoFilter.StyleFilter.Vignettes vignettesFilter = (VideoFilter.StyleFilter.Vignettes) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 990, offset 0 and 33.3 ms per frame give about 29.73, so the keyframe goes on
        // frame 29.
        return companion.create(vignettesFilter.getIntensity(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
