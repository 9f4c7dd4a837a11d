/*
 * Maps an effect asset whose start effect is an audio Distortion filter to a key frame of its
 * squared-term value. It is timed at the asset's local start less startOffsetMs, divided by
 * timeScale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SquaredTermKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public SquaredTermKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset)p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        AudioFilter.Distortion distortionEffect = (AudioFilter.Distortion) effect.getStartEffect();
        // The value goes to create exactly as its getter returns it, with no float cast. A 1200 ms
        // start with an offset of 200 and a scale of 4 gives 250 ms.
        return companion.create(distortionEffect.getSquaredTerm(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
