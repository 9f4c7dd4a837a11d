/*
 * Holds int arrays that translate enum constants into small case numbers, filled once when the
 * class is initialized. Each array is indexed by a constant's ordinal and holds that constant's
 * case number, starting from 1. Any slot left unassigned stays 0.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.LumaTrackType;
import com.pelnodor.luma.domain.entity.title.VerticalAlignment;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrack$EditMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrackType;

    static {
        // The array is sized to the enum's current constant count, so any ordinal present at
        // runtime is a valid index.
        int[] editModeMap = new int[LumaTrack.EditMode.values().length];
        // If the INSERT constant is missing at runtime, NoSuchFieldError is swallowed and its slot
        // stays 0 instead of failing class initialization. Every other edit mode also maps to 0.
        try {
            editModeMap[LumaTrack.EditMode.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrack$EditMode = editModeMap;

        // The alignment table maps Top to 1, Middle to 2 and Bottom to 3. Each assignment is
        // guarded separately, so one missing constant leaves only its own slot at 0.
        int[] alignmentMap = new int[VerticalAlignment.values().length];
        try {
            alignmentMap[VerticalAlignment.Top.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[VerticalAlignment.Middle.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[VerticalAlignment.Bottom.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment = alignmentMap;

        // The track-type table maps Basis to 1, Video to 2 and Audio to 3. Any other track type
        // reads 0.
        int[] trackTypeMap = new int[LumaTrackType.values().length];
        try {
            trackTypeMap[LumaTrackType.Basis.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            trackTypeMap[LumaTrackType.Video.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            trackTypeMap[LumaTrackType.Audio.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrackType = trackTypeMap;
    }
}
