/*
 * Fills a static table indexed by ErrorCode ordinal: NoError maps to 1, GrabbingError to 2,
 * MediaNotFoundError to 3, and any other constant to 0.
 */
package app.effects.ui;

import app.editor.state.ErrorCode;

public abstract class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$thumbs$GrabbingErrorType;

    static {
        int[] is = new int[ErrorCode.values().length];
        // Each lookup sits in its own try, so an absent constant leaves its slot at 0 and class
        // initialization still completes.
        try {
            is[ErrorCode.NoError.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorCode.GrabbingError.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorCode.MediaNotFoundError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$thumbs$GrabbingErrorType = is;
    }
}
