/*
 * Builds three lookup tables, one for each of CropHandle, RotateMode and FitModeType, that turn a
 * constant's ordinal into a case number starting at 1. The static initializer fills all three
 * once, when the class loads. The tables are public, mutable arrays that every reader shares.
 */
package cropping;

import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;

public abstract class EnumSwitchMaps {

    public static final int[] WhenMappings;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType;

    static {
        // Sized from the current CropHandle constants, so any slot not written below keeps the
        // default 0; Translate and None stay 0.
        int[] result = new int[CropHandle.values().length];
        WhenMappings = result;
        try {
            // Numbers follow this listing order, not ordinal order: TopLeftCrop has ordinal 1 and
            // gets 1, but TopRightCrop has ordinal 3 and gets 2. Each write has its own try, so a
            // constant missing at run time raises NoSuchFieldError, leaves only its own slot at 0,
            // and the remaining writes still run.
            result[CropHandle.TopLeftCrop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            result[CropHandle.TopRightCrop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            result[CropHandle.BottomRightCrop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            result[CropHandle.BottomLeftCrop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            result[CropHandle.LeftCrop.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            result[CropHandle.TopCrop.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            result[CropHandle.RightCrop.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            result[CropHandle.BottomCrop.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Only ANGLE_90 and ANGLE_270 get numbers, 1 and 2; every other RotateMode ordinal reads
        // 0.
        int[] rotateModes = new int[RotateMode.values().length];
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode = rotateModes;
        try {
            rotateModes[RotateMode.ANGLE_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rotateModes[RotateMode.ANGLE_270.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Fit, Fill, Focus and Stretch map to 1 through 4 in that order; other FitModeType slots
        // read 0.
        int[] fitModeTypes = new int[FitModeType.values().length];
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType = fitModeTypes;
        try {
            fitModeTypes[FitModeType.Fit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fitModeTypes[FitModeType.Fill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fitModeTypes[FitModeType.Focus.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fitModeTypes[FitModeType.Stretch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
