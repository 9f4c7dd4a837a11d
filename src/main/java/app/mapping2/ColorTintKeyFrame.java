/*
 * Converts the tint of an asset's colour filter into an opaque colour key frame at the asset's
 * start frame, dividing each tint channel by 255 before building the colour.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorTintKeyFrame extends Lambda implements Function1 {
    public final long clipStartMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public ColorTintKeyFrame(long clipStartMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.clipStartMs = clipStartMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.ColorFilter colorFilter = (VideoFilter.ColorFilter) baseEffectAsset.getStartEffect();
        // A float divisor makes the channel division floating-point, so a channel of 255 becomes
        // 1.0 and 128 becomes about 0.502.
        float channelMax = 255;
        // Alpha is fixed at 1.0, so the key frame is fully opaque whatever the filter holds.
        UIColor color = new UIColor(colorFilter.getTintR() / channelMax, colorFilter.getTintG() / channelMax, colorFilter.getTintB() / channelMax, 1.0f);
        // The index truncates toward zero, so 100 ms after the clip start at 40 ms per frame is
        // 2.5, giving frame 2.
        return companion.create(color, (long) ((localStartTimeMs - this.clipStartMs) / this.msPerFrame), this.frameRateType);
    }
}
