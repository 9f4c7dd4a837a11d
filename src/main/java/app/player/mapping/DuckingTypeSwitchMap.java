/*
 * Builds a table indexed by DuckingType ordinal with None as 1, Auto as 2 and Master as 3; any
 * other constant's slot stays 0, and a constant missing at run time is skipped by its catch.
 */
package app.player.mapping;

import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType;

public abstract class DuckingTypeSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$DuckingType;

    static {
        int[] iArr = new int[DuckingType.values().length];
        try {
            iArr[DuckingType.None.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DuckingType.Auto.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DuckingType.Master.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$DuckingType = iArr;
    }
}
