/*
 * Maps an audio distortion effect asset to one key frame of its ring mod balance, converted to
 * float, timed from the asset's local start relative to the captured clip start and divided by the
 * captured time scale.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RingModBalanceKeyFrameMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float timeScale;
    public final FrameRateType frameRateType;

    public RingModBalanceKeyFrameMapper(long startMs, float timeScale, FrameRateType frameRateType) {
        super(1);
        this.startMs = startMs;
        this.timeScale = timeScale;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // Only AudioFilter.Distortion start effects pass the cast. Example: local 2500 ms, start
        // 1000 ms and scale 1.0 give 1500 ms.
        return LumaProjectKeyFrame.Companion.create((float) ((AudioFilter.Distortion) baseEffectAsset.getStartEffect()).getRingModBalance(), (long) ((localStartTimeMs - this.startMs) / this.timeScale), this.frameRateType);
    }
}
