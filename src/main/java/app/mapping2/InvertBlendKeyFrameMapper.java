/*
 * Maps an effect asset whose start effect is an Invert style filter to a key frame of its blend
 * value. It is timed relative to a fixed offset and divided by a fixed speed factor.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvertBlendKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public InvertBlendKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset)p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.StyleFilter.Invert entity = (VideoFilter.StyleFilter.Invert) effect.getStartEffect();
        // With timeScale 0.5 the time doubles: (1500 − 500) / 0.5 = 2000 ms, so a scale below 1
        // places the key frame later.
        return companion.create(entity.getBlend(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
