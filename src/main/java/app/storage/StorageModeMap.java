/*
 * Maps each StorageMode ordinal to a case number for switch statements: AUTODETECT to 1, SAF to 2,
 * FILE to 3, and any other ordinal to 0.
 */
package app.storage;

import app.repository.StorageMode;

// Ordinal lookup table used by switches over StorageMode.
public abstract class StorageModeMap {
    public static final int[] $SwitchMap$settings$StorageMode;

    static {
        int[] ordinals = new int[StorageMode.values().length];
        // A constant missing from StorageMode at run time is skipped instead of failing class
        // setup.
        try {
            ordinals[StorageMode.AUTODETECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StorageMode.SAF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StorageMode.FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$settings$StorageMode = ordinals;
    }
}
