/*
 * Produces a key frame carrying the blue value of an asset's colour filter, at the frame where the
 * asset starts relative to the clip start held in the instance.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorBlueKeyFrame extends Lambda implements Function1 {
    public final long clipStartMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public ColorBlueKeyFrame(long clipStartMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The blue value is passed through unscaled, unlike the tint mappers, which divide by 255.
        // The start times are subtracted as longs first, so only their difference is converted to
        // float for the division.
        return companion.create(((VideoFilter.ColorFilter) baseEffectAsset.getStartEffect()).getBlue(), (long) ((localStartTimeMs - this.clipStartMs) / this.msPerFrame), this.frameRateType);
    }
}
