/*
 * Produces a key frame of the pixel scale from an effect asset whose start effect is a Pixellate
 * distortion. It is timed relative to startOffsetMs and divided by timeScale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PixellateScaleKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public PixellateScaleKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Any other start effect type throws ClassCastException here.
        VideoFilter.DistortionFilter.Pixellate entity = (VideoFilter.DistortionFilter.Pixellate) effect.getStartEffect();
        // The scale is passed unchanged and only the time is converted; the cast to long drops any
        // fraction, so 1000 / 3.0 gives 333.
        return companion.create(entity.getScale(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
