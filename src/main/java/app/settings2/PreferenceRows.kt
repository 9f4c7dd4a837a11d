package app.settings2

import com.pelnodor.luma.domain.entity.AdvancedSettingsPreview
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType

/*
 * The Preferences tab's rows as the user changes them (HelpAndSettingsWindow; ProjectSettingsHandler 17 to 19 and
 * 21 to 29 show them): each sets its state field, which the window's close stores (SaveProjectLauncher). A choice
 * also moves its selector's selection.
 */

/** The open project's aspect and colour space (the Settings tab; SyncProjectSettingsTask stores them on the project). */
fun SettingsViewModel.setProjectAspectRatio(item: AspectRatioType) = updateState(
    getCurrentValue().copy(projectAspectRatio = item, projectAspectRatioTuning = getCurrentValue().projectAspectRatioTuning.withSelectedItem(item)))

fun SettingsViewModel.setProjectColorSpace(item: ColorSpaceType) = updateState(
    getCurrentValue().copy(projectColorSpace = item, projectColorSpaceTuning = getCurrentValue().projectColorSpaceTuning.withSelectedItem(item)))

fun SettingsViewModel.setDefaultFrameRate(item: FrameRateType) =
    updateState(getCurrentValue().copy(frameRate = item, frameRateTuning = getCurrentValue().frameRateTuning.withSelectedItem(item)))

fun SettingsViewModel.setDefaultAspectRatio(item: AspectRatioType) =
    updateState(getCurrentValue().copy(aspectRatio = item, aspectRatioTuning = getCurrentValue().aspectRatioTuning.withSelectedItem(item)))

fun SettingsViewModel.setDefaultColorSpace(item: ColorSpaceType) =
    updateState(getCurrentValue().copy(colorSpace = item, colorSpaceTuning = getCurrentValue().colorSpaceTuning.withSelectedItem(item)))

fun SettingsViewModel.setClipStyle(item: ClipStyle) =
    updateState(getCurrentValue().copy(clipStyle = item, clipStyleTuning = getCurrentValue().clipStyleTuning.withSelectedItem(item)))

fun SettingsViewModel.setPreviewSetting(item: AdvancedSettingsPreview) =
    updateState(getCurrentValue().copy(previewSetting = item, previewTuning = getCurrentValue().previewTuning.withSelectedItem(item)))

fun SettingsViewModel.setAdjustBasedOnFirstVideoClipAdded(value: Boolean) =
    updateState(getCurrentValue().copy(adjustBasedOnFirstVideoClipAdded = value))

fun SettingsViewModel.setNumberOfProjectBackupToKeep(value: Int) =
    updateState(getCurrentValue().copy(numberOfProjectBackupToKeep = value))

fun SettingsViewModel.setShowTouches(value: Boolean) = updateState(getCurrentValue().copy(showTouches = value))

fun SettingsViewModel.setReverseFrameStepGestures(value: Boolean) =
    updateState(getCurrentValue().copy(reverseFrameStepGestures = value))

fun SettingsViewModel.setSeekToSelectedClip(value: Boolean) = updateState(getCurrentValue().copy(seekToSelectedClip = value))

fun SettingsViewModel.setAllowRippleMainTrack(value: Boolean) = updateState(getCurrentValue().copy(allowRippleMainTrack = value))

fun SettingsViewModel.setUnlinkTrackWhenLocked(value: Boolean) = updateState(getCurrentValue().copy(unlinkTrackWhenLocked = value))

/** The support row's dialog (ProjectSettingsHandler 1); a valid code or its close button closes it. */
fun SettingsViewModel.openSupportCodeDialog() = updateState(getCurrentValue().copy(isSupportCodeDialogOpen = true))

/** The reset row's confirmation (ProjectSettingsHandler 0); its No and the reset itself close it. */
fun SettingsViewModel.openResetAllSettingsDialog() = updateState(getCurrentValue().copy(isResetAllSettingsDialogOpen = true))
