package app.sonic

/** [PlayerAudioLevels] under the names ProjectUiUpdater reads: the asset is the clip, the level its track, the sound levels the peaks. */
val PlayerAudioLevels.clipId: Int get() = playAssetId
val PlayerAudioLevels.trackId: Int get() = level
val PlayerAudioLevels.leftPeak: Float get() = soundLeft
val PlayerAudioLevels.rightPeak: Float get() = soundRight
