package app.effects.ui;

import app.model.transform.VeldaDexSource;

/**
 * Maps each PresetType ordinal to a switch label: VeldaDex to 1, User to 2, every other constant
 * to 0.
 */
public abstract class PresetTypeMappings {
    public static final int[] $SwitchMap$transform$PresetType;

    static {
        int[] is = new int[VeldaDexSource.values().length];
        try {
            is[VeldaDexSource.VeldaDex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[VeldaDexSource.User.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$transform$PresetType = is;
    }
}
