/*
 * Lookup table for a switch on SelectionState: the Deselection ordinal maps to 1 and every other
 * ordinal stays 0, the no-match case.
 */
package app.gallery;

import app.selection.SelectionState;

public abstract class GalleryActionSwitchMap {
    public static final int[] $SwitchMap$multiselect$SelectionKind;

    static {
        int[] ordinals = new int[SelectionState.values().length];
        try {
            // The catch lets class setup finish even if Deselection is absent at runtime.
            ordinals[SelectionState.Deselection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$multiselect$SelectionKind = ordinals;
    }
}
