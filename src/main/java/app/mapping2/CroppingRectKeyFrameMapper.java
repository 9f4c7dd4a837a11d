/*
 * Converts an effect asset whose start effect is a Cropping entry into a key frame holding its
 * crop bounds as a rectangle. The key-frame time is the local start shifted back by startOffsetMs
 * and divided by timeScale. The same three settings apply to every asset this instance maps.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.project.lumapackage.GCRect;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CroppingRectKeyFrameMapper extends Lambda implements Function1 {
     public final long startOffsetMs;
     public final float timeScale;
     public final FrameRateType frameRateType;
     public CroppingRectKeyFrameMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override 
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VeldaDex.Cropping croppingEffect = (VeldaDex.Cropping) effect.getStartEffect();
        // The four bounds must stay in left, top, right, bottom order, because this array is the
        // only thing GCRect.Companion.create receives.
        Float [] bounds = new Float[4];
        bounds[0] = croppingEffect.getLeft();
        bounds[1] = croppingEffect.getTop();
        bounds[2] = croppingEffect.getRight();
        bounds[3] = croppingEffect.getBottom();
        GCRect rect = GCRect.Companion.create(bounds);
        return companion.create(rect, (long)((startTimeMs - startOffsetMs) / timeScale),frameRateType);
    }
}
