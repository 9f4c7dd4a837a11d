/*
 * Builds both tables once, at class load, and each maps an enum ordinal to a small case number
 * starting at 1. Switch code can then branch on these fixed numbers rather than on the ordinals
 * themselves.
 */
package app.veldadex.switchmap;

import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;

// Ordinal lookup tables for switches over RotateMode and FitModeType.
public abstract class VeldaDexSwitchMaps {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType;

    static {
        // Any constant not listed, meaning any RotateMode other than ANGLE_90 and ANGLE_270, keeps
        // the array default 0, a value no listed constant receives.
        int[] rotateModeMap = new int[RotateMode.values().length];
        // Catching NoSuchFieldError skips the entry when the enum at run time lacks that constant,
        // so class initialization does not fail.
        try {
            rotateModeMap[RotateMode.ANGLE_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rotateModeMap[RotateMode.ANGLE_270.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode = rotateModeMap;
        // Fit, Fill, Focus and Stretch get 1 to 4 in that order.
        int[] fitModeMap = new int[FitModeType.values().length];
        try {
            fitModeMap[FitModeType.Fit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fitModeMap[FitModeType.Fill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fitModeMap[FitModeType.Focus.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fitModeMap[FitModeType.Stretch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType = fitModeMap;
    }
}
