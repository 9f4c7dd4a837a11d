/*
 * Builds a keyframe of an audio pan effect's percent value at a frame index. Local start minus
 * offsetMs is divided by msPerFrame in float and truncated toward zero by the long cast.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PanPercentKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public PanPercentKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The start effect must be an AudioFilter.Pan, or the cast throws ClassCastException.
        AudioFilter.Pan panFilter = (AudioFilter.Pan) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 1600, offset 400, 40 ms per frame gives 1200 / 40 = 30, so frame 30.
        return companion.create(panFilter.getPercentValue(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
