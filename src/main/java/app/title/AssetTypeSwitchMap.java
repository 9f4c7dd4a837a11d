/*
 * Maps TitleTab ordinals to switch case numbers: TitlePreset to 1, TitleStyle to 2 and every other
 * tab to 0. A constant missing at runtime is skipped through the NoSuchFieldError catch.
 */
package app.title;

// Ordinal lookup table used by switches over the asset type.
public abstract class AssetTypeSwitchMap {
    public static final int[] $SwitchMap$titleeditor$TitleAssetType;

    static {
        int[] assetTypes = new int[TitleTab.values().length];
        try {
            assetTypes[TitleTab.TitlePreset.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[TitleTab.TitleStyle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$titleeditor$TitleAssetType = assetTypes;
    }
}
