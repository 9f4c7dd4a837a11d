/*
 * Builds a keyframe from a dynamics-processor audio effect's expansion threshold, placed at the
 * frame where the effect starts relative to a captured origin. The constructor captures origin,
 * milliseconds per frame and frame-rate type, which invoke combines with the effect passed to it.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicsExpansionThresholdKeyFrame extends Lambda implements Function1 {
    public final long $originMs;
    public final float $msPerFrame;
    public final FrameRateType $frameRate;

    public DynamicsExpansionThresholdKeyFrame(long originMs, float msPerFrame, FrameRateType frameRateType) {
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
        // The start effect is cast to DynamicsProcessor without a type check, so an effect of any
        // other filter type throws ClassCastException here. The frame offset truncates toward
        // zero.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.DynamicsProcessor) baseEffectAsset.getStartEffect()).getExpansionThreshold(), (long) ((localStartTimeMs - this.$originMs) / this.$msPerFrame), this.$frameRate);
    }
}
