/*
 * Turns an effect asset whose start effect is a Hole distortion into a key frame of its radius,
 * placed at (local start − startOffsetMs) / timeScale on the timeline.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HoleRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public HoleRadiusKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Only a Hole start effect passes this cast; any other type throws ClassCastException.
        VideoFilter.DistortionFilter.Hole entity = (VideoFilter.DistortionFilter.Hole) effect.getStartEffect();
        // Float-to-long conversion truncates toward zero: 1000 ms at scale 3 gives 333.33, stored
        // as 333, and −333.33 would give −333.
        return companion.create(entity.getRadius(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
