/*
 * Turns an effect asset whose start effect is a Pixellate distortion into a key frame holding its
 * centre as a two-element vector. The offset, speed factor and frame rate come from the
 * constructor and apply to every asset the instance maps.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PixellateCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public PixellateCenterKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.DistortionFilter.Pixellate entity = (VideoFilter.DistortionFilter.Pixellate) effect.getStartEffect();
        // The components are boxed into a Float array with X at index 0 and Y at index 1.
        return companion.create(new NumberVector<>(new Float[] {entity.getCenterX(), entity.getCenterY()}), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
