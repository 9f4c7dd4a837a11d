/*
 * Holds int tables that map enum ordinals to small case numbers for switch statements.
 * TrimSide.LEFT maps to 1, and PasteMode Overwrite, Insert and PlaceSecondary map to 1, 2 and 3;
 * any constant not listed keeps 0.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.TrimSide;

/** Ordinal lookup tables for switches over [TrimSide] and [PlacementMode]. */
public abstract class TrimSideOrdinals {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide;
    public static final int[] $SwitchMap$storyline$PlacementMode;

    static {
        int[] trimSideMap = new int[TrimSide.values().length];
        // Each store is wrapped so that a constant missing from the enum at run time, which throws
        // NoSuchFieldError, leaves its slot at 0 instead of failing class initialization.
        try {
            trimSideMap[TrimSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide = trimSideMap;
        int[] placementModeMap = new int[PasteMode.values().length];
        try {
            placementModeMap[PasteMode.Overwrite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            placementModeMap[PasteMode.Insert.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            placementModeMap[PasteMode.PlaceSecondary.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$storyline$PlacementMode = placementModeMap;
    }
}
