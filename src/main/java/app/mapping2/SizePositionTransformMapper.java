/*
 * Turns an effect asset whose start effect is a SizePosition entry into a stream-transform key
 * frame. Position and size are divided by 100, rotation goes from degrees to radians, and a fixed
 * (0.5, 0.5) pair completes the transform. The transform is then keyed at the asset's shifted,
 * scaled start time.
 */
package app.mapping2;

import app.media2.ListFactory;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectStreamTransform;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SizePositionTransformMapper extends Lambda implements Function1 {
    public final long startOffsetMs;
    public final float timeScale;
    public final FrameRateType frameRateType;
    public SizePositionTransformMapper(long startOffsetMs,float timeScale, FrameRateType frameRateType){ super(1);this.startOffsetMs = startOffsetMs;this.timeScale = timeScale;this.frameRateType = frameRateType; }

    @Override
    public final Object invoke(Object p1) {
        BaseEffectAsset effect = (BaseEffectAsset) p1;
        long startTimeMs = effect.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VeldaDex.SizePosition sizePositionEffect = (VeldaDex.SizePosition) effect.getStartEffect();
        Float [] arrtransposition= new Float[2];
        // Dividing by 100 maps a position of 50 to 0.5 and a position of −25 to −0.25; sizes are
        // scaled the same way below.
        arrtransposition[0] = sizePositionEffect.getPositionX() / 100.0f;
        arrtransposition[1] = sizePositionEffect.getPositionY() / 100.0f;
        List transposition = ListFactory.fromArray(arrtransposition);
        Float [] arrscale= new Float[2];
        arrscale[0] = sizePositionEffect.getSizeX() / 100.0f;
        arrscale[1] =  sizePositionEffect.getSizeY() / 100.0f;
        List scale = ListFactory.fromArray(arrscale);
        // Math.toRadians turns 90 degrees into about 1.5708.
        double rotation = Math.toRadians(sizePositionEffect.getRotation());
        // The constructor receives scale before translation, the reverse of the order they are
        // built above. The fixed pair is a list of Doubles rather than Floats.
        LumaProjectStreamTransform sizeTransform = new LumaProjectStreamTransform(scale, transposition, rotation, java.util.Arrays.asList(0.5, 0.5));
        return companion.create(sizeTransform, (long)((startTimeMs - startOffsetMs) / timeScale), frameRateType);
    }
}
