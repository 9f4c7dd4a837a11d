/*
 * Converts an audio distortion effect into a keyframe of its decimation mix at a frame index. The
 * index comes from the asset's local start minus offsetMs, divided by msPerFrame in float and
 * truncated toward zero.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DistortionDecimationMixKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public DistortionDecimationMixKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // This cast throws ClassCastException unless the start effect is an
        // AudioFilter.Distortion.
        AudioFilter.Distortion distortionFilter = (AudioFilter.Distortion) asset.getStartEffect();
        // The mix is converted to float before the keyframe is built, so create receives a float.
        float decimationMix = (float) distortionFilter.getDecimationMix();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 1250, offset 250, 50 ms per frame gives 1000 / 50 = 20, so frame 20; a fractional
        // quotient such as 19.9 would give 19.
        return companion.create(decimationMix, (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
