package app.gallery;

import multiselect.SelectionKind;

/**
 * Maps SelectionKind ordinals to switch cases. Deselection is case 1, and every other kind stays
 * at 0, the default case.
 */
public abstract class GalleryActionSwitchMap {
    public static final int[] $SwitchMap$multiselect$SelectionKind;

    static {
        int[] ordinals = new int[SelectionKind.values().length];
        // A NoSuchFieldError is swallowed, which leaves that slot at 0 if the constant has been
        // removed.
        try {
            ordinals[SelectionKind.Deselection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$multiselect$SelectionKind = ordinals;
    }
}
