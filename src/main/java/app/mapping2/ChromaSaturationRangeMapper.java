/*
 * Builds a keyframe from the chroma key's saturation range, timed by the asset's offset from a
 * captured start and stamped with a captured frame rate.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChromaSaturationRangeMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;
    public ChromaSaturationRangeMapper(long startMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startMs = startMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }
    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // Offsets before startMs go negative and still truncate toward zero: −50 ms at 40 ms per
        // frame is −1.25, so frame −1. The start effect must be a ChromaKey or the cast throws.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.KeyFilter.ChromaKey) baseEffectAsset.getStartEffect()).getSaturationRange(), (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startMs) / this.msPerFrame), this.frameRate);
    }
}
