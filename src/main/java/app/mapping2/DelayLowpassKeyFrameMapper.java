/*
 * Builds a keyframe of an audio delay effect's low-pass cutoff frequency at a frame index derived
 * from timing. The index is (local start − offsetMs) / msPerFrame, computed in float and
 * truncated, not rounded.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DelayLowpassKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public DelayLowpassKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // Any start effect other than AudioFilter.Delay makes this cast throw ClassCastException.
        AudioFilter.Delay delayFilter = (AudioFilter.Delay) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 3000, offset 1000 and 16.67 ms per frame give 2000 / 16.67 ≈ 119.98, which
        // truncates to frame 119, not 120.
        return companion.create(delayFilter.getLowpassCutoffFreq(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
