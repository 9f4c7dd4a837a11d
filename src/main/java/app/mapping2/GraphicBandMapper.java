/*
 * Builds a keyframe for one property of one band of a graphic equalizer effect, or a fixed zero,
 * at the asset's frame offset from a captured start. The constructor fixes which property and
 * which band every call reads, so one instance keys one band parameter across many effect assets.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GraphicBandMapper extends Lambda implements Function1 {
    public final long startMs;
    public final float msPerFrame;
    public final FrameRateType frameRate;
    public final int property;
    /**
     * Read only for properties 2 to 5, where it is unboxed and used as a list index. For those
     * properties it must be non-null and within the bounds of getGraphicEQList().
     */
    public final Integer bandIndex;
    public GraphicBandMapper(long startMs, float msPerFrame, FrameRateType frameRate, int property, Integer bandIndex) {
        super(1);
        this.startMs = startMs;
        this.msPerFrame = msPerFrame;
        this.frameRate = frameRate;
        this.property = property;
        this.bandIndex = bandIndex;
    }
    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) baseEffectAsset.getStartEffect();
        // property picks the keyed band value: 1 zero, 2 band type, 3 frequency, 4 gain, 5 bandwidth
        int property = this.property;
        Number value = null;
        if (property == 1) {
            value = Float.valueOf(0.0f);
        } else if (property == 2) {
            // The band type is keyed by its integer type id, and the other properties are keyed as
            // Float. For example, property 4 with bandIndex 2 keys the gain of the third band.
            value = Integer.valueOf(((GraphicBandEQ) graphicEQ.getGraphicEQList().get(this.bandIndex.intValue())).getBandEQType().getTypeId());
        } else if (property == 3) {
            value = Float.valueOf(((GraphicBandEQ) graphicEQ.getGraphicEQList().get(this.bandIndex.intValue())).getFreq());
        } else if (property == 4) {
            value = Float.valueOf(((GraphicBandEQ) graphicEQ.getGraphicEQList().get(this.bandIndex.intValue())).getGain());
        } else if (property == 5) {
            value = Float.valueOf(((GraphicBandEQ) graphicEQ.getGraphicEQList().get(this.bandIndex.intValue())).getBandWidth());
        }
        // The frame index is the truncated quotient of (local start − startMs) and msPerFrame.
        return companion.create(value, (long) ((baseEffectAsset.getLocalStartTimeMs() - this.startMs) / this.msPerFrame), this.frameRate);
    }
}
