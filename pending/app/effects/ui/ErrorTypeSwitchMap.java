package app.effects.ui;

import thumbs.GrabbingErrorType;

/**
 * Maps each GrabbingErrorType ordinal to a stable case number from 1 to 3 for switch statements.
 * Any constant without an entry stays 0.
 */
public abstract class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$thumbs$GrabbingErrorType;

    static {
        // The array is sized from the enum at runtime, so ordinals can change without breaking the
        // lookup.
        int[] is = new int[GrabbingErrorType.values().length];
        try {
            // Each entry is guarded so that a constant missing at runtime leaves its slot at 0
            // instead of failing class setup.
            is[GrabbingErrorType.NoError.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GrabbingErrorType.GrabbingError.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GrabbingErrorType.MediaNotFoundError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$thumbs$GrabbingErrorType = is;
    }
}
