/*
 * Builds a SizeMode ordinal table with Small at 1 and Extended at 2. Any other constant, or one
 * missing at run time, keeps slot 0.
 */
package app.editor2;

import app.model.SizeMode;

// Maps PreviewSize ordinals to switch case numbers.
public abstract class PreviewSizeMap {
    public static final int[] $SwitchMap$layout$PreviewSize;

    static {
        int[] mapping = new int[SizeMode.values().length];
        try {
            mapping[SizeMode.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            mapping[SizeMode.Extended.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$layout$PreviewSize = mapping;
    }
}
