/*
 * Maps TitleTab ordinals to case numbers, TitleStyle to 1 and TitlePreset to 2, with any other tab
 * left at 0; the table is filled once on class load.
 */
package app.title;

public abstract class LayerTypeSwitchMaps {
    public static final int[] $SwitchMap$title$LayerType;

    static {
        int[] layerTypeMap = new int[TitleTab.values().length];
        try {
            layerTypeMap[TitleTab.TitleStyle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layerTypeMap[TitleTab.TitlePreset.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$title$LayerType = layerTypeMap;
    }
}
