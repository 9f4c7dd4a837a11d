package app.presets.ui;

/**
 * Type of a preset list.
 */
public enum PresetType {
    /**
     * Order of the list types.
     */
    VideoPreset,
    TitlePreset,
    VeldaDexPreset,
    AudioPreset,
    ClipTransitionPreset
}
