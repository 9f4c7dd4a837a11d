/*
 * Fills, once at class load, a table indexed by DuckingType ordinal that maps None, Auto and
 * Master to 1, 2 and 3; any other slot stays 0.
 */
package app.audio.effects;

import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType;

/**
 * Lookup table from DuckingType ordinals to switch case indices.
 */
public abstract class DuckingTypeMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$DuckingType;

    static {
        int[] iArr = new int[DuckingType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
        // keeps 0.
        try {
            iArr[DuckingType.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DuckingType.Auto.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DuckingType.Master.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$DuckingType = iArr;
    }
}
