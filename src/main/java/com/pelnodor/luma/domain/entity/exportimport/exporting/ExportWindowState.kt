/*
 * Describes each stage of the export dialog as an immutable state value, from closed, through
 * choosing a destination and export settings, to writing or uploading progress and the final
 * information screens. Settings windows and info windows each expose shared abstract fields, so
 * callers can read settings, destination and export type without knowing the exact subtype. The
 * movie settings window builds its next state through updateSettings, which returns a modified
 * copy. Transitions replace one state with another rather than changing the existing one.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

import com.pelnodor.luma.domain.entity.AudioQuality
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.Resolution
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.VideoQuality
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings.ExportProjectSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings.MediaSettings.AudioSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings.MediaSettings.Includes
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings.MediaSettings.MovieSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType.ExportAsMedia
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType.LumaFusionProjectPackage

sealed class ExportWindowState {
    object Closed : ExportWindowState()

    data class ShareExportWindowOpen(val isAudioInProject: Boolean) : ExportWindowState()

    data class ExportDestinationsOpen(
        val destinations: List<ExportDestinationModel>,
        val exportType: ExportType
    ) : ExportWindowState()

    /**
     * Groups the settings screens: recommendedSettings is the suggested configuration,
     * lastSavedSettings is what was stored before, and selectedSettings is what the user is
     * currently editing.
     */
    sealed class ExportSettingsWindowOpen : ExportWindowState() {
        abstract val recommendedSettings: ExportSettings
        /**
         * Null when nothing was saved before; MovieSettingsWindow.restoreSettings then falls back
         * to the current selection.
         */
        abstract val lastSavedSettings: ExportSettings?
        abstract val selectedSettings: ExportSettings
        abstract val destinationInfo: ExportDestinationInfo
        abstract val exportType: ExportType

        /**
         * Movie settings screen, holding the option lists offered to the user together with the
         * hidden and muted track counts; settingsRestoreType starts at LAST_SAVED.
         */
        data class MovieSettingsWindow(
            val project: Project,
            val maxBitrate: Int,
            val availableResolutions: List<Resolution>,
            val availableAudioQuality: List<AudioQuality>,
            val availableIncludes: List<Includes>,
            val availableVideoQuality: List<VideoQuality>,
            val availableVideoEncoders: List<VideoEncoder>,
            override val recommendedSettings: MovieSettings,
            override val lastSavedSettings: MovieSettings?,
            override val selectedSettings: MovieSettings,
            val hiddenTracksCount: Int,
            val mutedTracksCount: Int,
            override val destinationInfo: ExportDestinationInfo,
            val settingsRestoreType: ExportSettingsRestoreType = ExportSettingsRestoreType.LAST_SAVED
        ) : ExportSettingsWindowOpen() {
            override val exportType: ExportAsMedia.Movie = ExportAsMedia.Movie

            /**
             * Computed anew on each call from the project and the current selection, so it follows
             * every updateSettings result.
             */
            fun getFileSizeEstimate(): Long {
                return project.calculateMovieSizeEstimate(selectedSettings)
            }

            /**
             * LAST_SAVED picks lastSavedSettings, and any other type picks recommendedSettings,
             * which is returned as a copy. Only the last-saved branch can be null, and in that
             * case selectedSettings is returned unchanged. For example, with no saved settings,
             * restoreSettings(LAST_SAVED) yields the current selection.
             */
            fun restoreSettings(restoreType: ExportSettingsRestoreType): MovieSettings {
                return when (restoreType) {
                    ExportSettingsRestoreType.LAST_SAVED -> lastSavedSettings
                    else -> recommendedSettings
                }?.copy() ?: selectedSettings
            }

            /**
             * Only computes the opposite restore type and leaves this state unchanged; the caller
             * must pass the result to updateSettings to store it. Any value other than LAST_SAVED
             * maps to LAST_SAVED.
             */
            fun toggleRestoreType(): ExportSettingsRestoreType {
                return if (settingsRestoreType == ExportSettingsRestoreType.LAST_SAVED) {
                    ExportSettingsRestoreType.RECOMMENDED
                } else {
                    ExportSettingsRestoreType.LAST_SAVED
                }
            }

            /**
             * Returns a new window and leaves this one untouched; a null newRestoreType keeps the
             * current restore type.
             */
            fun updateSettings(
                newSettings: MovieSettings,
                newRestoreType: ExportSettingsRestoreType? = null
            ): MovieSettingsWindow {
                val newAvailableVideoQuality: List<VideoQuality>
                val settings: MovieSettings
                // The video quality options depend only on resolution and frame rate, so when both
                // are unchanged the existing list and the given settings are reused as they are.
                if (
                    selectedSettings.resolution == newSettings.resolution &&
                    selectedSettings.frameRate == newSettings.frameRate
                ) {
                    newAvailableVideoQuality = availableVideoQuality
                    settings = newSettings
                } else {
                    // Resolution or frame rate changed: rebuild the quality list and pick the matching quality kind
                    newAvailableVideoQuality = with(VideoQuality) {
                        // The list is built from the new resolution and the numeric frame rate,
                        // then passed with maxBitrate to setUpRecommended before any entry is
                        // picked from it.
                        createQualityList(newSettings.resolution, newSettings.frameRate.frameRate).also {
                            setUpRecommended(it, maxBitrate)
                        }
                    }
                    // Keeps the same kind of quality by matching classes against the rebuilt list.
                    // The first call throws NoSuchElementException if the new list has no entry of
                    // that class.
                    settings = newSettings.copy(
                        videoQuality = newAvailableVideoQuality.first { it::class == newSettings.videoQuality::class }
                    )
                }

                // The data class copy keeps every other field, including the project and the other
                // option lists.
                return copy(
                    availableVideoQuality = newAvailableVideoQuality,
                    selectedSettings = settings,
                    settingsRestoreType = newRestoreType ?: settingsRestoreType
                )
            }
        }

        /**
         * Audio-only settings screen; its size estimate is derived from the project and the
         * selected audio settings.
         */
        data class AudioSettingsWindow(
            val project: Project,
            val availableAudioQuality: List<AudioQuality>,
            override val recommendedSettings: ExportSettings,
            override val lastSavedSettings: ExportSettings?,
            override val selectedSettings: AudioSettings,
            override val destinationInfo: ExportDestinationInfo,
            val recommendedAudioQuality: AudioQuality
        ) : ExportSettingsWindowOpen() {
            override val exportType: ExportType.ExportAsMedia.AudioOnly = ExportType.ExportAsMedia.AudioOnly

            fun getFileSizeEstimate(): Long {
                return project.calculateAudioSizeEstimate(selectedSettings)
            }
        }

        /**
         * Project package screen, which stores its size estimate as a fixed value instead of
         * computing it from the selection.
         */
        data class ProjectSettingsWindow(
            override val recommendedSettings: ExportSettings,
            override val lastSavedSettings: ExportSettings?,
            override val selectedSettings: ExportProjectSettings,
            override val destinationInfo: ExportDestinationInfo,
            val fileSizeEstimate: Long
        ) : ExportSettingsWindowOpen() {
            override val exportType: ExportType = LumaFusionProjectPackage
        }
    }

    data class AddEditDestinationsOpen(
        val availableItems: List<EditSourceItem>,
        val inUseItems: List<EditSourceItem>,
        val exportType: ExportType
    ) : ExportWindowState()

    /**
     * Progress starts at 0 when no value is given.
     */
    data class ArchiveWritingInProgress(
        val assetName: String,
        val progress: Int = 0
    ) : ExportWindowState()

    /**
     * Each progress field defaults to zero, and isIndeterminate defaults to false.
     */
    data class WritingInProgress(
        val exportType: ExportType,
        val duration: Long = 0L,
        val frameRate: Float = 0f,
        val progress: Int = 0,
        val isIndeterminate: Boolean = false
    ) : ExportWindowState()

    /**
     * Upload progress is given as uploaded against total, with no default values.
     */
    data class UploadingInProgress(
        val exportType: ExportType,
        val uploaded: Long,
        val total: Long
    ) : ExportWindowState()

    /**
     * Final confirmation screens, each tied to the chosen settings, destination and export type.
     */
    sealed class ExportInfoWindowOpen : ExportWindowState() {
        abstract val settings: ExportSettings
        abstract val destinationInfo: ExportDestinationInfo
        abstract val exportType: ExportType

        /**
         * scrollPosition stays null until a position is recorded, and isLoading defaults to false.
         */
        data class ExportToCloudDrive(
            override val settings: ExportSettings,
            override val destinationInfo: ExportDestinationInfo,
            val thirdPartyFolders: List<ThirdPartyFolder>,
            override val exportType: ExportType,
            val isLoading: Boolean = false,
            val scrollPosition: Int? = null
        ) : ExportInfoWindowOpen()

        data class ExportLocal(
            override val settings: ExportSettings,
            override val destinationInfo: ExportDestinationInfo,
            override val exportType: ExportType
        ) : ExportInfoWindowOpen()

        data class ExportToVideoHosting(
            override val settings: ExportSettings,
            override val destinationInfo: ExportDestinationInfo,
            override val exportType: ExportType,
            val videoHostingSettings: VideoHostingExportSettings
        ) : ExportInfoWindowOpen()
    }
}
