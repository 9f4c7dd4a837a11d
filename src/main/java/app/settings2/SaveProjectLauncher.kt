/*
 * Copies the current settings state from the view model into helpAndSettingsRepo on the IO
 * dispatcher, with one put call per setting. Choice-type settings such as fitMode, frameRate or
 * clipStyle are stored by their id. Flags and numbers such as showTouches or photoDuration are
 * passed as they are. run suspends until every put has returned. The puts run in the order
 * written, so one that throws skips all the puts after it.
 */
package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveProjectLauncher(private val viewModel: SettingsViewModel) {
    /**
     * Each value is read by its own getState() call just before its put. The stored values
     * therefore come from whatever state is current at that moment, not from one snapshot taken at
     * the start.
     */
    suspend fun run() {
        // All writes run on the dispatcher Dispatchers.IO, so the caller's context is not used for the
        // repository calls.
        withContext(Dispatchers.IO) {
            with(viewModel) {
                with(helpAndSettingsRepo) {
                    putFitMode(fitMode = viewModel.getState().fitMode.id)
                    putDurationPhoto(durationPhoto = viewModel.getState().photoDuration)
                    putTransitionDuration(transitionDuration = viewModel.getState().titleDuration)
                    putVideoTransitionDuration(videoTransitionDuration = viewModel.getState().transitionDuration)
                    putFps(fps = viewModel.getState().frameRate.id)
                    putProjectAspectRatio(projectAspectRatio = viewModel.getState().aspectRatio.id)
                    putColorSpace(colorSpace = viewModel.getState().colorSpace.id)
                    putAdjustBasedOnFirstVideoClipAdded(adjustBasedOnFirstVideoClipAdded = viewModel.getState().adjustBasedOnFirstVideoClipAdded)
                    putNumberOfProjectBackupToKeep(numberOfProjectBackupToKeep = viewModel.getState().numberOfProjectBackupToKeep)
                    putFrameIoDownloadBehavior(
                        frameIoDownloadBehavior = viewModel.getState().frameIODownload.id,
                    )
                    putClipStyle(clipStyle = viewModel.getState().clipStyle.id)
                    putShowTouches(showTouches = viewModel.getState().showTouches)
                    putReverseFrameStepGestures(reverseFrameStepGestures = viewModel.getState().reverseFrameStepGestures)
                    putSeekToSelectedClip(seekToSelectedClip = viewModel.getState().seekToSelectedClip)
                    putKeyboardShortcutsLayout(keyboardShortcutsLayout = viewModel.getState().keyboardShortcutsLayout.id)
                    putPreviewSetting(previewSetting = viewModel.getState().previewSetting.id)
                    // From here on, the unqualified getState() calls resolve through the nested
                    // with scopes. The innermost receiver that declares getState, starting with
                    // helpAndSettingsRepo, supplies the value.
                    putAllowRippleMainTrack(allowRippleMainTrack = getState().allowRippleMainTrack)
                    putUnlinkTrackWhenLocked(unlinkTrackWhenLocked = getState().unlinkTrackWhenLocked)
                    putSnapshotImages(snapshotImages = getState().snapshotImages.id)
                    putPreferAlternateExport(preferAlternateExport = getState().preferAlternateExport)
                    putAutoCleanupSettingsPhotos(autoCleanupSettingsPhotos = getState().autoCleanupSettingsPhotos)
                    putAutoCleanupSettingsFiles(autoCleanupSettingsFiles = getState().autoCleanupSettingsFiles)
                    putAutoCleanupSettingsStoryblocs(autoCleanupSettingsStoryblocs = getState().autoCleanupSettingsStoryblocs)
                }
            }
        }
    }
}
