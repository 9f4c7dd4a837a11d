/*
 * Converts a domain BandEQ into a PlayerBandEQ, copying bypass, frequency, gain and bandwidth
 * unchanged and translating the band type through the static BandEQTypeMapper.mapBandEQType.
 */
package app.player.mapping;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType;

import app.audio.effect.PlayerBandEQ;
import app.function.Mapper;

public final class BandEQMapper implements Mapper {
    public final BandEQTypeMapper bandEQTypeMapper;

    public BandEQMapper(BandEQTypeMapper playerBandEQTypeMapper) {
        Intrinsics.checkNotNullParameter(playerBandEQTypeMapper, "playerBandEQTypeMapper");
        this.bandEQTypeMapper = playerBandEQTypeMapper;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast fails with ClassCastException for non-BandEQ input and null is rejected here; a
        // type other than Parametric or ButterworthLowPass makes mapBandEQType throw.
        Intrinsics.checkNotNullParameter((BandEQ) obj, "what");
        boolean isBypass = ((BandEQ) obj).isBypass();
        BandEQType bandEQType = ((BandEQ) obj).getBandEQType();
        this.bandEQTypeMapper.getClass();
        return new PlayerBandEQ(isBypass, BandEQTypeMapper.mapBandEQType(bandEQType), ((BandEQ) obj).getFreq(), ((BandEQ) obj).getGain(), ((BandEQ) obj).getBandWidth());
    }
}
