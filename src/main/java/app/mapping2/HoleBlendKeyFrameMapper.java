/*
 * Creates a key frame of the blend amount from an effect asset whose start effect is a Hole
 * distortion. It is timed from the asset's local start, relative to the configured offset and
 * speed.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HoleBlendKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    /**
     * All three settings are final and shared by every invoke call.
     */
    public HoleBlendKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.DistortionFilter.Hole entity = (VideoFilter.DistortionFilter.Hole) effect.getStartEffect();
        // A start before startOffsetMs gives a negative time, for example (500 − 1000) / 1.0 =
        // −500 ms; nothing here clamps it.
        return companion.create(entity.getBlend(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
