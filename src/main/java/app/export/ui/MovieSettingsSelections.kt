/*
 * Five pickers of the movie settings window, one for each setting: resolution, audio quality,
 * includes, video encoder and video quality. Each casts the picked item's payload to its setting's
 * type and copies the selected settings with only that field changed. It passes them to
 * window.updateSettings and reports the result through the owner's onWindowStateChanged.
 */
package app.export.ui

import app.project.sorting.SingleSelectionItem
import com.pelnodor.luma.domain.entity.AudioQuality
import com.pelnodor.luma.domain.entity.Resolution
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.VideoQuality
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow

// The pickers of the movie settings popup (MovieSettingsClickListener): each reports the window with
// the picked value selected, through the popup's onWindowStateChanged.

class MovieResolutionSelected(private val owner: MovieSettingsView, private val window: MovieSettingsWindow) :
    (SingleSelectionItem) -> Unit {
    override fun invoke(item: SingleSelectionItem) {
        // The named copy keeps every other selected setting, and the window used is the one given
        // at construction, not any later state.
        owner.onWindowStateChanged.invoke(window.updateSettings(window.selectedSettings.copy(resolution = item.item as Resolution)))
    }
}

class MovieAudioQualitySelected(private val owner: MovieSettingsView, private val window: MovieSettingsWindow) :
    (SingleSelectionItem) -> Unit {
    override fun invoke(item: SingleSelectionItem) {
        // A payload of another type throws ClassCastException before anything is reported.
        owner.onWindowStateChanged.invoke(window.updateSettings(window.selectedSettings.copy(audioQuality = item.item as AudioQuality)))
    }
}

class MovieIncludesSelected(private val owner: MovieSettingsView, private val window: MovieSettingsWindow) :
    (SingleSelectionItem) -> Unit {
    override fun invoke(item: SingleSelectionItem) {
        owner.onWindowStateChanged.invoke(
            window.updateSettings(window.selectedSettings.copy(includes = item.item as ExportSettings.MediaSettings.Includes))
        )
    }
}

class MovieVideoEncoderSelected(private val owner: MovieSettingsView, private val window: MovieSettingsWindow) :
    (SingleSelectionItem) -> Unit {
    override fun invoke(item: SingleSelectionItem) {
        owner.onWindowStateChanged.invoke(window.updateSettings(window.selectedSettings.copy(videoEncoder = item.item as VideoEncoder)))
    }
}

class MovieVideoQualitySelected(private val owner: MovieSettingsView, private val window: MovieSettingsWindow) :
    (SingleSelectionItem) -> Unit {
    override fun invoke(item: SingleSelectionItem) {
        // Nothing is stored here, so repeated picks each report a fresh state built from the same
        // construction-time window.
        owner.onWindowStateChanged.invoke(window.updateSettings(window.selectedSettings.copy(videoQuality = item.item as VideoQuality)))
    }
}
