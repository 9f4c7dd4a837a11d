/*
 * Maps each MediaSourceType ordinal to a case number: Media 1, DeviceFile 2, Valsara 3. Stores are
 * wrapped one by one, so a constant removed at run time leaves 0 there instead of failing class
 * loading.
 */
package app.editor2;

// Maps AssetSource ordinals to switch case numbers.
public abstract class SourceTypeMap {
    public static final int[] $SwitchMap$preview$AssetSource;

    static {
        int[] mapping = new int[MediaSourceType.values().length];
        try {
            mapping[MediaSourceType.Media.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaSourceType.DeviceFile.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaSourceType.Valsara.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$preview$AssetSource = mapping;
    }
}
