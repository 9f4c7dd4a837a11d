/*
 * Maps an effect asset whose start effect is a Pixellate distortion to a key frame of its blend
 * value. It is timed at the asset's local start less a fixed offset, divided by a fixed speed
 * factor.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PixellateBlendKeyFrameMapper extends Lambda implements Function1 {
     public final long startOffsetMs;
     public final float timeScale;
     public final FrameRateType frameRateType;
     public PixellateBlendKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object effectAsset) {
        BaseEffectAsset effect = (BaseEffectAsset)effectAsset;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion =  LumaProjectKeyFrame.Companion;
        VideoFilter.DistortionFilter.Pixellate entity = (VideoFilter.DistortionFilter.Pixellate)effect.getStartEffect();
        // For a start of 2500 ms, an offset of 500 and a scale of 1.0, the key frame lands at 2000
        // ms; a scale of 1 leaves the shifted time unchanged.
        return companion.create(entity.getBlend(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
