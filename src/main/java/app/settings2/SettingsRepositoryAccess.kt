package app.settings2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.media3.CleanupRepository
import app.repository.CleanupRepositoryContract
import app.sync.SettingsKeys
import app.datastore.AspectRatioSource
import kotlinx.coroutines.flow.Flow

// The writes of the help-and-settings repository that SaveProjectLauncher makes, one setting each,
// into the preference store behind it (app.sync.SettingsKeys: ids and counts as ints, durations as
// floats, switches as booleans). The state's titleDuration holds the default transition duration
// and its transitionDuration the default title duration (see ViewStateCopy), hence the key pairing.

@Suppress("UNCHECKED_CAST")
private suspend fun CleanupRepositoryContract.put(key: Preferences.Key<*>, value: Any) {
    (this as CleanupRepository).helpSettingsStore.preferences.edit { it[key as Preferences.Key<Any>] = value }
}

suspend fun CleanupRepositoryContract.putFitMode(fitMode: Int) = put(SettingsKeys.clipDefaultsFitModeKey, fitMode)

suspend fun CleanupRepositoryContract.putDurationPhoto(durationPhoto: Float) = put(SettingsKeys.clipDefaultsPhotoKey, durationPhoto)

suspend fun CleanupRepositoryContract.putTransitionDuration(transitionDuration: Float) =
    put(SettingsKeys.clipDefaultsTransitionKey, transitionDuration)

suspend fun CleanupRepositoryContract.putVideoTransitionDuration(videoTransitionDuration: Float) =
    put(SettingsKeys.clipDefaultsTitleKey, videoTransitionDuration)

suspend fun CleanupRepositoryContract.putFps(fps: Int) = put(SettingsKeys.frameRateKey, fps)

suspend fun CleanupRepositoryContract.putProjectAspectRatio(projectAspectRatio: Int) = put(SettingsKeys.frameAspectKey, projectAspectRatio)

suspend fun CleanupRepositoryContract.putColorSpace(colorSpace: Int) = put(SettingsKeys.colorSpaceKey, colorSpace)

suspend fun CleanupRepositoryContract.putAdjustBasedOnFirstVideoClipAdded(adjustBasedOnFirstVideoClipAdded: Boolean) =
    put(SettingsKeys.adjustBasedFirstVideoClipAddedKey, adjustBasedOnFirstVideoClipAdded)

suspend fun CleanupRepositoryContract.putNumberOfProjectBackupToKeep(numberOfProjectBackupToKeep: Int) =
    put(SettingsKeys.numberOfProjectBackupKey, numberOfProjectBackupToKeep)

suspend fun CleanupRepositoryContract.putFrameIoDownloadBehavior(frameIoDownloadBehavior: Int) =
    put(SettingsKeys.frameIoDownloadKey, frameIoDownloadBehavior)

suspend fun CleanupRepositoryContract.putClipStyle(clipStyle: Int) = put(SettingsKeys.clipStyleKey, clipStyle)

suspend fun CleanupRepositoryContract.putShowTouches(showTouches: Boolean) = put(SettingsKeys.showTouchesKey, showTouches)

suspend fun CleanupRepositoryContract.putReverseFrameStepGestures(reverseFrameStepGestures: Boolean) =
    put(SettingsKeys.reverseFrameStepGesturesKey, reverseFrameStepGestures)

suspend fun CleanupRepositoryContract.putSeekToSelectedClip(seekToSelectedClip: Boolean) =
    put(SettingsKeys.seekToSelectedClipKey, seekToSelectedClip)

suspend fun CleanupRepositoryContract.putKeyboardShortcutsLayout(keyboardShortcutsLayout: Int) =
    put(SettingsKeys.keyboardShortcutsLayoutKey, keyboardShortcutsLayout)

suspend fun CleanupRepositoryContract.putPreviewSetting(previewSetting: Int) = put(SettingsKeys.previewKey, previewSetting)

suspend fun CleanupRepositoryContract.putAllowRippleMainTrack(allowRippleMainTrack: Boolean) =
    put(SettingsKeys.rippleMainTrackKey, allowRippleMainTrack)

suspend fun CleanupRepositoryContract.putUnlinkTrackWhenLocked(unlinkTrackWhenLocked: Boolean) =
    put(SettingsKeys.unlinkTrackWhenLockedKey, unlinkTrackWhenLocked)

suspend fun CleanupRepositoryContract.putSnapshotImages(snapshotImages: Int) = put(SettingsKeys.snapshotImagesKey, snapshotImages)

suspend fun CleanupRepositoryContract.putPreferAlternateExport(preferAlternateExport: Boolean) =
    put(SettingsKeys.preferAlternateExportKey, preferAlternateExport)

suspend fun CleanupRepositoryContract.putAutoCleanupSettingsPhotos(autoCleanupSettingsPhotos: Boolean) =
    put(SettingsKeys.cleanupAutoPhotoKey, autoCleanupSettingsPhotos)

suspend fun CleanupRepositoryContract.putAutoCleanupSettingsFiles(autoCleanupSettingsFiles: Boolean) =
    put(SettingsKeys.cleanupAutoFilesKey, autoCleanupSettingsFiles)

suspend fun CleanupRepositoryContract.putAutoCleanupSettingsStoryblocs(autoCleanupSettingsStoryblocs: Boolean) =
    put(SettingsKeys.cleanupAutoStoryblocksKey, autoCleanupSettingsStoryblocs)

// The setting flows of the help-and-settings repository that SettingsViewModel.stateFlows reads by
// name; each reads its preference through AspectRatioSource like the other entries of that list
// (the case of PreferenceFlowCollector that holds the key and its default). The state's names for
// three of them follow the screen's rows (see ViewStateCopy): loop playback is the reverse
// frame step gestures switch, show thumbnails the ripple main track switch, skim audio the unlink
// when locked switch.

/** Default photo duration (clipDefaultsPhotoKey, 2 s unless set). */
fun CleanupRepository.getDefaultStillDurationFlow(): Flow<*> = AspectRatioSource(helpSettingsStore.dataStore.data, 18)

/** Default transition duration (clipDefaultsTransitionKey, 1 s unless set). */
fun CleanupRepository.getDefaultTransitionDurationFlow(): Flow<*> = AspectRatioSource(helpSettingsStore.dataStore.data, 28)

/** Default title duration (clipDefaultsTitleKey, 4 s unless set). */
fun CleanupRepository.getDefaultTitleDurationFlow(): Flow<*> = AspectRatioSource(helpSettingsStore.dataStore.data, 27)

/** Default project aspect ratio id (frameAspectKey). */
fun CleanupRepository.getDefaultAspectRatioFlow(): Flow<*> = AspectRatioSource(helpSettingsStore.dataStore.data, 12)

fun CleanupRepository.getLoopPlaybackFlow(): Flow<*> = AspectRatioSource(helpSettingsStore.dataStore.data, 22)

fun CleanupRepository.getShowThumbnailsFlow(): Flow<*> = AspectRatioSource(helpSettingsStore.dataStore.data, 23)

fun CleanupRepository.getSkimAudioFlow(): Flow<*> = AspectRatioSource(helpSettingsStore.dataStore.data, 29)
