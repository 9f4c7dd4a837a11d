/*
 * Produces a corner-radius key frame from an effect asset whose start effect is a Cropping entry.
 * It is timed as the asset's local start minus a fixed offset, divided by a scale factor.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CornerRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public CornerRadiusKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset)p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VeldaDex.Cropping cuttingEffect = (VeldaDex.Cropping) effect.getStartEffect();
        // The stored radius is multiplied by 5.4 before keying, so a radius of 10 becomes about
        // 54. The time truncates toward zero when it is cast to long.
        return companion.create(cuttingEffect.getCornerRadius() * 5.4f, (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
