/*
 * Turns an effect asset whose start effect is an audio Distortion filter into a key frame of its
 * polynomial mix. It is timed at the asset's local start, shifted by a fixed offset and scaled.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PolynomialMixKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public PolynomialMixKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        AudioFilter.Distortion distortionEffect = (AudioFilter.Distortion) effect.getStartEffect();
        // The (float) cast narrows the mix value before create receives it. The time uses float
        // arithmetic, so a negative difference gives a negative time.
        return companion.create((float) distortionEffect.getPolynomialMix(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
