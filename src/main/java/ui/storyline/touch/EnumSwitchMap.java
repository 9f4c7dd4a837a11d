/*
 * Lookup tables from enum ordinals to switch case numbers for TrimSide and LumaTrack.EditMode.
 * RIGHT and INSERT map to 1 and every other constant to 0, so a switch on the table tells those
 * constants apart from the rest.
 */
package ui.storyline.touch;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.TrimSide;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrack$EditMode;

    static {
        int[] trimSideMap = new int[TrimSide.values().length];
        // NoSuchFieldError is swallowed so that a constant missing at run time leaves its slots at
        // 0 instead of failing class initialization.
        try {
            trimSideMap[TrimSide.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide = trimSideMap;
        int[] editModeMap = new int[LumaTrack.EditMode.values().length];
        try {
            editModeMap[LumaTrack.EditMode.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrack$EditMode = editModeMap;
    }
}
