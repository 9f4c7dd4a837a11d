/*
 * Maps an audio dynamics-processor effect to a keyframe of its expansion ratio at a frame index.
 * The index is (local start − offsetMs) / msPerFrame in float, cut toward zero by the long cast.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicsExpansionRatioKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public DynamicsExpansionRatioKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The start effect must be an AudioFilter.DynamicsProcessor; otherwise the cast throws
        // ClassCastException.
        AudioFilter.DynamicsProcessor dynamicsProcessorFilter = (AudioFilter.DynamicsProcessor) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // An offset past the start gives a negative frame once the quotient reaches −1: start 0,
        // offset 100, 40 ms per frame gives −2.5, truncated to −2.
        return companion.create(dynamicsProcessorFilter.getExpansionRatio(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
