/*
 * Records whether a LumaKey filter's key is reversed as a numeric key frame. The value comes from
 * the start effect of the given effect asset and is timed at its shifted, scaled local start.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LumaReverseKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public LumaReverseKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // The cast throws ClassCastException for any start effect other than a LumaKey.
        VideoFilter.KeyFilter.LumaKey lumaKeyEffect = (VideoFilter.KeyFilter.LumaKey) effect.getStartEffect();
        // The boolean becomes 1 when reversed and 0 otherwise, so the key frame stores a number
        // rather than a flag.
        return companion.create(lumaKeyEffect.getReverseKey() ? 1 : 0, (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
