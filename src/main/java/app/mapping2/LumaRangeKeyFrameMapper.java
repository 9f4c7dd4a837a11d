/*
 * Builds a luma-range key frame from an effect asset whose start effect is a LumaKey filter,
 * rescaling its black and white limits and keeping the rolloff as is. The time is the asset's
 * local start minus startOffsetMs, divided by timeScale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectLumaRange;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LumaRangeKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public LumaRangeKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.KeyFilter.LumaKey lumaKeyEffect = (VideoFilter.KeyFilter.LumaKey) effect.getStartEffect();
        // Black and white are multiplied by 100 while rolloff is not, so limits of 0.25 and 0.75
        // become 25 and 75.
        LumaProjectLumaRange range = new LumaProjectLumaRange(lumaKeyEffect.getLumaRangeBlack() * 100f, lumaKeyEffect.getLumaRangeWhite() * 100f, lumaKeyEffect.getRolloff());
        return companion.create(range, (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
