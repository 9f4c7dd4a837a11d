package app.effect.ui

import app.exportimport.ExportViewModel
import app.exportimport.ExportViewState
import app.exportimport.ImportViewState
import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/*
 * Names VideoFiltersFragment reads on the states of the models it shares with other screens.
 * The export and import states hold no user preset transfer of this screen: the values below are
 * the "nothing happened" ones (no exported or imported presets, not loading, no error, not
 * completed), so those bindings stay idle.
 */

/** The filter a settings row edits. */
val VideoFilterSettingsModel.transaction: VideoFilter? get() = videoFilter

val ExportViewState.exportedPresets: List<*>? get() = null

val ImportViewState.isLoading: Boolean get() = false
val ImportViewState.importedPresets: List<*>? get() = null
val ImportViewState.importError: Throwable? get() = null
val ImportViewState.isCompleted: Boolean get() = false

/** Closes the shared export model's windows when the screen's view goes (the screen's name of close()). */
fun ExportViewModel.clear() = close()
