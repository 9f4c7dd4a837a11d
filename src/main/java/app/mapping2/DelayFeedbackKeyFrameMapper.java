/*
 * Turns an audio delay effect into a keyframe of its feedback amount at a frame index. The elapsed
 * time is local start minus offsetMs, divided by msPerFrame in float and truncated toward zero by
 * the cast to long.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DelayFeedbackKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public DelayFeedbackKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The start effect must be an AudioFilter.Delay, or this cast throws ClassCastException.
        AudioFilter.Delay delayFilter = (AudioFilter.Delay) asset.getStartEffect();
        // Feedback is converted to float here so create receives a float value.
        float feedBack = (float) delayFilter.getFeedBack();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 600, offset 100, 25 ms per frame: 500 / 25 = 20, so the keyframe lands on frame
        // 20.
        return companion.create(feedBack, (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
