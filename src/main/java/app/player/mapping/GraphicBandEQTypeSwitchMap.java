/*
 * Builds a table indexed by GraphicBandEQType ordinal in which only LOW_SHELF (1) and HIGH_SHELF
 * (2) get entries; every other constant keeps 0, matching AudioFilterMapper treating all other
 * band types as one default case.
 */
package app.player.mapping;

import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQType;

public abstract class GraphicBandEQTypeSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$GraphicBandEQType;

    static {
        int[] iArr = new int[GraphicBandEQType.values().length];
        try {
            iArr[GraphicBandEQType.LOW_SHELF.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GraphicBandEQType.HIGH_SHELF.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$GraphicBandEQType = iArr;
    }
}
