/*
 * Two lookup tables that turn enum ordinals into case numbers: RotateMode maps ANGLE_90 to 1 and
 * ANGLE_270 to 2, and FitModeType maps Fit, Fill, Focus and Stretch to 1 through 4. Any other
 * RotateMode value reads 0. Each assignment is guarded, so a constant missing at run time leaves
 * its slot at 0 instead of failing class setup.
 */
package ui.veldadex;

import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;

public abstract class VeldadexSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType;

    static {
        int[] rotateMapping = new int[RotateMode.values().length];
        try {
            rotateMapping[RotateMode.ANGLE_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rotateMapping[RotateMode.ANGLE_270.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode = rotateMapping;
        int[] fitMapping = new int[FitModeType.values().length];
        try {
            fitMapping[FitModeType.Fit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fitMapping[FitModeType.Fill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fitMapping[FitModeType.Focus.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fitMapping[FitModeType.Stretch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType = fitMapping;
    }
}
