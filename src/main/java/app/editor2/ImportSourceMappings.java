package app.editor2;

// Ordinal lookup table for switches over ImportSource.
public abstract class ImportSourceMappings {
    /**
     * Each ImportSource ordinal maps to a switch case: Media is 1, DeviceFile is 2 and Valsara
     * is 3.
     */
    public static final int[] $SwitchMap$app$editor2$ImportSource;

    static {
        int[] ordinals = new int[MediaSourceType.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot at 0.
        try {
            ordinals[MediaSourceType.Media.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaSourceType.DeviceFile.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaSourceType.Valsara.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$editor2$ImportSource = ordinals;
    }
}
