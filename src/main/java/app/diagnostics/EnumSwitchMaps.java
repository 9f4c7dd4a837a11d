/*
 * Lookup tables that turn enum constants into small case numbers for switch statements. Each array
 * is indexed by a constant's ordinal and holds 1, 2, … for the listed constants and 0 for any
 * other. Every lookup has its own try block, so a constant that no longer exists raises
 * NoSuchFieldError only for that entry, which stays 0, while the rest are still filled.
 */
package app.diagnostics;

import app.ui.controls.EditorKind;

import app.scene.RecordingState;

import app.common.OAuthTarget;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by OAuthTarget ordinal whatever its name says: Import gives 1 and Export gives 2, so
     * a switch on $SwitchMap$transfer$TransferDirection[target.ordinal()] takes case 2 for Export.
     */
    public static final int[] $SwitchMap$transfer$TransferDirection;
    public static final int[] $SwitchMap$recording$RecordingState;
    public static final int[] $SwitchMap$editor$EditorMode;

    static {
        int[] directionMap = new int[OAuthTarget.values().length];
        try {
            directionMap[OAuthTarget.Import.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[OAuthTarget.Export.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$transfer$TransferDirection = directionMap;
        int[] stateMap = new int[RecordingState.values().length];
        try {
            stateMap[RecordingState.Ready.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RecordingState.Recorded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RecordingState.Recording.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RecordingState.Reviewing.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$recording$RecordingState = stateMap;
        // Sized from EditorKind; only GarvaTo (1) and TracksEditor (2) are set, and every other
        // kind reads 0.
        int[] modeMap = new int[EditorKind.values().length];
        try {
            modeMap[EditorKind.GarvaTo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[EditorKind.TracksEditor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor$EditorMode = modeMap;
    }
}
