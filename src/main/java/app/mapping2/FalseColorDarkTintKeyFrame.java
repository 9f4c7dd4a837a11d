/*
 * Builds an opaque colour key frame from the dark tint of an asset's false-colour style filter,
 * dividing each channel by 255. It places the key frame at the asset's start frame, counted from
 * the clip start the instance holds.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FalseColorDarkTintKeyFrame extends Lambda implements Function1 {
    public final long clipStartMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public FalseColorDarkTintKeyFrame(long clipStartMs, float msPerFrame, FrameRateType frameRateType) {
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
        VideoFilter.StyleFilter.FalseColor falseColor = (VideoFilter.StyleFilter.FalseColor) baseEffectAsset.getStartEffect();
        // Being a float, the divisor forces floating-point division: a dark-tint channel of 51
        // becomes 0.2, and 0 stays 0.0.
        float channelMax = 255;
        // Alpha is always 1.0; only the three dark-tint channels vary between key frames.
        UIColor color = new UIColor(falseColor.getDarkTintR() / channelMax, falseColor.getDarkTintG() / channelMax, falseColor.getDarkTintB() / channelMax, 1.0f);
        // An asset that starts exactly at the clip start lands on frame 0 for any non-zero frame
        // length.
        return companion.create(color, (long) ((localStartTimeMs - this.clipStartMs) / this.msPerFrame), this.frameRateType);
    }
}
