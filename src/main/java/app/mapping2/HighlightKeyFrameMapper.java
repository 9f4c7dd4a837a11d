/*
 * Reads the highlight value from an effect asset whose start effect is a ColorFilter and wraps it
 * in a key frame at the asset's rescaled start time.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HighlightKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public HighlightKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.ColorFilter entity = (VideoFilter.ColorFilter) effect.getStartEffect();
        // The time is computed in float, so whole milliseconds stay exact only up to 16,777,216. A
        // timeScale of 0 with a positive difference yields infinity, which the long cast turns
        // into Long.MAX_VALUE.
        return companion.create(entity.getHighlight(), (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
