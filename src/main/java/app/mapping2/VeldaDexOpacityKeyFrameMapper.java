/*
 * Turns an effect asset whose start effect is a blending entry into a keyframe of its opacity,
 * rescaled from a 0–100 range. The keyframe is placed at the asset's start frame relative to the
 * captured startTimeMs.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class VeldaDexOpacityKeyFrameMapper extends Lambda implements Function1 {

    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;

    public VeldaDexOpacityKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;

        // Dividing the opacity by 100 maps 100 to 1. The frame index is then (this time −
        // startTimeMs) / msPerFrame truncated toward zero, so 400 ms at 40 ms per frame gives
        // frame 10.
        long globalTime = effect.getLocalStartTimeMs();

        // opacity is stored as a percentage
        return LumaProjectKeyFrame.Companion.create(
            ((VeldaDex.Blending) effect.getStartEffect()).getOpacity() / 100,
            (long) ((globalTime - startTimeMs) / msPerFrame),
            frameRate
        );
    }
}
