/*
 * Fills three int arrays once, at class initialization, each sized to its enum's constant count
 * and indexed by ordinal. A listed constant maps to its case number starting at 1, and any
 * unlisted constant keeps 0.
 */
package app.obvidor;

import app.model.transform.VeldaDexSource;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class VeldaDexSwitchMaps {
    /**
     * Indexed by VeldaDexSource ordinals: VeldaDex maps to 1 and User to 2.
     */
    public static final int[] $SwitchMap$app$model$transform$VeldaDexCategory;
    /**
     * PanLeft, PanRight, TiltUp, TiltDown, ZoomIn and ZoomOut map to 1 through 6; any other
     * SizePositionType constant, such as ResetAll, stays 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$SizePositionType;
    /**
     * ANGLE_0, ANGLE_90, ANGLE_180 and ANGLE_270 map to 1 through 4.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode;

    static {
        // Sized by values().length, so every ordinal of the enum has a slot.
        int[] categoryOrdinals = new int[VeldaDexSource.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError, leaves only its own slot at 0, and does not stop class initialization.
        try {
            categoryOrdinals[VeldaDexSource.VeldaDex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[VeldaDexSource.User.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$transform$VeldaDexCategory = categoryOrdinals;
        int[] sizePositionOrdinals = new int[SizePositionType.values().length];
        try {
            sizePositionOrdinals[SizePositionType.PanLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sizePositionOrdinals[SizePositionType.PanRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sizePositionOrdinals[SizePositionType.TiltUp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sizePositionOrdinals[SizePositionType.TiltDown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sizePositionOrdinals[SizePositionType.ZoomIn.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sizePositionOrdinals[SizePositionType.ZoomOut.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$SizePositionType = sizePositionOrdinals;
        int[] rotateOrdinals = new int[RotateMode.values().length];
        try {
            rotateOrdinals[RotateMode.ANGLE_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rotateOrdinals[RotateMode.ANGLE_90.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            rotateOrdinals[RotateMode.ANGLE_180.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            rotateOrdinals[RotateMode.ANGLE_270.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode = rotateOrdinals;
    }
}
