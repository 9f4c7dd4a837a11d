/*
 * Builds a keyframe of a light-tunnel distortion's centre as a two-element vector, placed at a
 * frame index. Local start minus offsetMs is divided by msPerFrame in float, and the long cast
 * truncates the quotient.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LightTunnelCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public LightTunnelCenterKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.offsetMs = offsetMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object value) {
        BaseEffectAsset asset = (BaseEffectAsset) value;
        Intrinsics.checkNotNullParameter(asset, "effect");
        long elapsedMs = asset.getLocalStartTimeMs() - this.offsetMs;
        float frameDurationMs = this.msPerFrame;
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // The start effect must be a LightTunnel distortion filter, or this cast throws
        // ClassCastException.
        VideoFilter.DistortionFilter.LightTunnel filter = (VideoFilter.DistortionFilter.LightTunnel) asset.getStartEffect();
        // The vector holds [centerX, centerY] as boxed Floats. Start 1100, offset 100 and 40 ms
        // per frame give 1000 / 40 = 25, so frame 25.
        return companion.create(new NumberVector<>(new Float[]{Float.valueOf(filter.getCenterX()),
                Float.valueOf(filter.getCenterY())}), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
