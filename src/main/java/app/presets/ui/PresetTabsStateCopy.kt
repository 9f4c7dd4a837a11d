package app.presets.ui

/** [PresetTabsState] with the named flags changed. */
fun PresetTabsState.copy(
    isVideoPresetsEnabled: Boolean = this.isVideoPresetsEnabled,
    isTitlePresetsEnabled: Boolean = this.isTitlePresetsEnabled,
    isVeldaDexPresetsEnabled: Boolean = this.isVeldaDexPresetsEnabled,
    isAudioPresetsEnabled: Boolean = this.isAudioPresetsEnabled,
    isClipTransitionPresetsEnabled: Boolean = this.isClipTransitionPresetsEnabled,
) = PresetTabsState(isVideoPresetsEnabled, isTitlePresetsEnabled, isVeldaDexPresetsEnabled, isAudioPresetsEnabled, isClipTransitionPresetsEnabled)
