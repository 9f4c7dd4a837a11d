/*
 * Builds a key frame from an effect asset whose start effect is a Bump distortion, storing the
 * bump centre as a two-element vector. The timing inputs are fixed in the constructor, so one
 * instance maps many assets with the same offset, speed and frame rate.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BumpCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public BumpCenterKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset)p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.DistortionFilter.Bump entity = (VideoFilter.DistortionFilter.Bump) effect.getStartEffect();
        // X comes before Y in the vector. The time is (3000 − 1000) / 2.0 = 1000 ms for a 3000 ms
        // start, a 1000 ms offset and a scale of 2.
        return companion.create(new NumberVector<>(new Float[]{entity.getCenterX(), entity.getCenterY()}), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
