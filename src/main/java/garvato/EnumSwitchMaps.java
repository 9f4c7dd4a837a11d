/*
 * Holds lookup tables that turn an enum constant into a small case number. Each array is sized by
 * the enum's values(), indexed by ordinal() and filled once in the static initializer. Constants
 * given no number keep 0, so for RotateMode only ANGLE_90 (1) and ANGLE_270 (2) are numbered and
 * every other constant maps to 0. Each assignment has its own try block, so if a constant is
 * missing from the enum at run time, only that one entry is skipped and class initialization still
 * succeeds.
 */
package garvato;

import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import com.pelnodor.luma.domain.entity.veldadex.RotateMode;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$garvato$DragMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType;

    static {
        // All 12 DragMode constants get a number, in an order that differs from their declaration:
        // Translate, ordinal 0, maps to 12, and None, ordinal 11, maps to 1.
        int[] dragModes = new int[DragMode.values().length];
        try {
            dragModes[DragMode.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.Rotate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.Scale.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.TopLeftScale.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.TopRightScale.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.BottomRightScale.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.BottomLeftScale.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.LeftScale.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.TopScale.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.RightScale.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.BottomScale.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            dragModes[DragMode.Translate.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$garvato$DragMode = dragModes;
        int[] rotateModes = new int[RotateMode.values().length];
        try {
            rotateModes[RotateMode.ANGLE_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rotateModes[RotateMode.ANGLE_270.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$RotateMode = rotateModes;
        // Indexes come from ordinal() at run time, so reordering FitModeType's constants keeps
        // these lookups correct without editing this table.
        int[] fitModeTypes = new int[FitModeType.values().length];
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
        $SwitchMap$com$pelnodor$luma$domain$entity$veldadex$FitModeType = fitModeTypes;
    }
}
