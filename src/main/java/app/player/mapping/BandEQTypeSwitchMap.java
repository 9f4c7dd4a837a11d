/*
 * Builds a lookup table indexed by BandEQType ordinal: Parametric maps to 1, ButterworthLowPass to
 * 2, and any other constant stays 0.
 */
package app.player.mapping;

import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType;

public abstract class BandEQTypeSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$BandEQType;

    static {
        int[] iArr = new int[BandEQType.values().length];
        // Each try/catch lets the table still be built if that constant is missing from the enum
        // at run time, leaving its slot at 0.
        try {
            iArr[BandEQType.Parametric.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BandEQType.ButterworthLowPass.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$BandEQType = iArr;
    }
}
