/*
 * Maps an effect asset whose start effect is a Bump distortion to a key frame of the bump radius.
 * The frame is placed on a timeline shifted by startOffsetMs and divided by timeScale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BumpRadiusKeyFrameMapper extends Lambda implements Function1 {
     public final long startOffsetMs;
     public final float timeScale;
     public final FrameRateType frameRateType;
     /**
      * super(1) gives the lambda an arity of one, matching Function1.
      */
     public BumpRadiusKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // The cast throws ClassCastException when the asset's start effect is any other filter
        // type, so only Bump assets may be passed here.
        VideoFilter.DistortionFilter.Bump entity = (VideoFilter.DistortionFilter.Bump) effect.getStartEffect();
        return companion.create(entity.getRadius(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
