package luma.render;

import fill.FillMode;

public abstract class FillModeMap {
    // Ordinal lookup table used by switches over FillMode.
    public static final int[] $SwitchMap$fill$FillMode;

    static {
        // Slots for constants not listed below stay 0, so a switch over them falls through to its
        // default branch.
        int[] ordinals = new int[FillMode.values().length];
        try {
            // A NoSuchFieldError is swallowed so a FillMode missing this constant leaves its slot
            // 0 instead of failing class init.
            ordinals[FillMode.FillFromLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FillMode.FillFromRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fill$FillMode = ordinals;
    }
}
