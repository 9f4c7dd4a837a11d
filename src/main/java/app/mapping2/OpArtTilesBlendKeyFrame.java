/*
 * Builds a keyframe from an op-art-tiles distortion video filter's blend value. Invoke reads the
 * effect's start time, subtracts the captured origin, and divides by the captured milliseconds per
 * frame to get the keyframe's frame position.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OpArtTilesBlendKeyFrame extends Lambda implements Function1 {
    public final long $originMs;
    public final float $msPerFrame;
    public final FrameRateType $frameRate;

    public OpArtTilesBlendKeyFrame(long originMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$originMs = originMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // The start effect must be OpArtTiles or the cast throws. A 360 ms start, a 0 ms origin
        // and 40 ms per frame place the keyframe at frame 9.
        return LumaProjectKeyFrame.Companion.create(((VideoFilter.DistortionFilter.OpArtTiles) baseEffectAsset.getStartEffect()).getBlend(), (long) ((localStartTimeMs - this.$originMs) / this.$msPerFrame), this.$frameRate);
    }
}
