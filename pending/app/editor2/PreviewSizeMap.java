package app.editor2;

import layout.PreviewSize;

// Maps PreviewSize ordinals to switch case numbers.
public abstract class PreviewSizeMap {
    public static final int[] $SwitchMap$layout$PreviewSize;

    static {
        // Index is a PreviewSize ordinal. Small maps to 1 and Extended to 2; unmapped ordinals
        // stay 0.
        int[] mapping = new int[PreviewSize.values().length];
        try {
            mapping[PreviewSize.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            mapping[PreviewSize.Extended.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$layout$PreviewSize = mapping;
    }
}
