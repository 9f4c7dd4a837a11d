/*
 * Creates a keyframe for the light tunnel filter's rotation, converted to radians, at the asset's
 * frame offset from a captured start time.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LightTunnelRotationMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;
    public LightTunnelRotationMapper(long startMs, float msPerFrame, FrameRateType frameRate) {
        super(1);
        this.startMs = startMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
    }
    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        // Math.toRadians makes the keyed value a double in radians, e.g. a rotation of 90 becomes
        // about 1.5708 and 180 becomes about 3.1416. The frame index is truncated toward zero.
        return LumaProjectKeyFrame.Companion.create(Math.toRadians((double) ((VideoFilter.DistortionFilter.LightTunnel) baseEffectAsset.getStartEffect()).getRotation()), (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startMs) / this.msPerFrame), this.frameRate);
    }
}
