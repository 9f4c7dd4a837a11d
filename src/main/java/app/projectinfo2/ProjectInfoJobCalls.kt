package app.projectinfo2

import app.media3.CompletedExportRecorder
import app.media3.InfoWindowProvider
import app.media3.SettingsStore
import app.repository.InfoWindowSource
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import repository.ProjectSettingsRepository

// The names ProjectTransitionManager's jobs (CollectAllContinuation, CollectByIdContinuation,
// ProjectClipContinuation) call, handed on to the members doing that work.

/** The completed exports' DAO. */
val CompletedExportRecorder.dao get() = completedExportsDao

/** The info window's state holder (InfoWindowSource is implemented by InfoWindowProvider). */
val ProjectTransitionManager.projectInfoActions: InfoWindowProvider
    get() = projectInfoRepository as InfoWindowProvider

/** The completed exports as the raw export flow gives them (FlowWrapper 4 maps the stored rows to CompletedExport). */
@Suppress("UNCHECKED_CAST")
fun InfoWindowProvider.setExportOptions(exports: Any?) =
    setExportOptions(exports as List<com.pelnodor.luma.domain.entity.CompletedExport>)

/** The info window's state changed by [change]. */
fun InfoWindowSource.setState(change: InfoWindowState.() -> InfoWindowState) = (this as InfoWindowProvider).setState(change)

/** Stores the photo duration in the project settings. */
suspend fun ProjectSettingsRepository.setPhotoDuration(value: Int) = (this as SettingsStore).setPhotoDuration(value)
