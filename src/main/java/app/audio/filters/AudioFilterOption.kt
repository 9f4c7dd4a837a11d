package app.audio.filters

/**
 * The sections of the audio filters screen that a settings Switch row stands for.
 */
enum class AudioFilterOption {
    PRESETS,
    THUMBS,
    EQUALIZER,
    SETTINGS,
    VOLUME
}
