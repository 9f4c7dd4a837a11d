package app.exportimport

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

/**
 * Sends the user's destination choice to the matching ViewModel
 * export handler.
 */
internal class ExportDispatchCoroutine(
    private val windowState: ExportWindowState.ExportDestinationsOpen,
    private val path: ExportImportPath,
    private val viewModel: ExportViewModel,
    private val project: Project,
) {
    /**
     * Sends the export to the matching ViewModel handler, based on the
     * [ExportType] and the [ExportImportPath] destination.
     *
     * - [ExportType.ExportAsPreset]: exports the selected preset locally, or to
     *   a cloud destination once it is authorized. Throws
     *   [NoWhenBranchMatchedException] for unsupported destinations.
     * - [ExportType.ExportAsMedia]: for Files/Media, exports locally via
     *   `exportAsMedia`. For cloud destinations, it checks authorization first
     *   and then calls `exportAsMedia`. Throws [NoWhenBranchMatchedException]
     *   for unsupported destinations.
     * - [ExportType.LumaFusionProjectPackage]: for Files, calls
     *   `prepareProjectExport`. For cloud destinations, it checks authorization
     *   first and then calls `prepareProjectExport`. Other destinations are
     *   ignored.
     */
    suspend fun run() {
        val exportType = windowState.exportType

        // Every ExportType subtype must appear here. A new subtype causes a compile error, because
        // this is a statement `when` on a sealed type.
        when (exportType) {
            is ExportType.ExportAsPreset -> {
                viewModelExportPresetHandler(exportType, path)
            }

            is ExportType.ExportAsMedia -> {
                when (path) {
                    // Local media destinations export immediately, without an authorization check.
                    ExportImportPath.Files,
                    ExportImportPath.RenderedMoviesFolder,
                    ExportImportPath.Media
                        -> {
                        // Local export -- delegate to exportAsMedia.
                        viewModel.exportAsMedia(path, project, exportType)
                    }

                    // Vimeo, YouTube and Google Photos take media exports but not presets or
                    // project packages.
                    ExportImportPath.GooglePhotos,
                    ExportImportPath.GoogleDrive,
                    ExportImportPath.OneDrive,
                    ExportImportPath.Box,
                    ExportImportPath.Dropbox,
                    ExportImportPath.Vimeo,
                    ExportImportPath.YouTube,
                        -> {
                        // Cloud export -- check authorization first.
                        val authorized = viewModel.exportInteractor
                            .checkExportDestination(path)
                        // When authorization is missing, only the login is requested. The export
                        // is not retried automatically after login.
                        if (authorized) {
                            viewModel.exportAsMedia(path, project, exportType)
                        } else {
                            viewModel.requestOAuthLogin(path)
                        }
                    }

                    else -> {
                        // Any media destination not listed above fails loudly, unlike project
                        // packages, which ignore such destinations.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            is ExportType.LumaFusionProjectPackage -> {
                when (path) {
                    // Project packages go locally only to Files. RenderedMoviesFolder and Media
                    // fall through to the silent no-op branch.
                    ExportImportPath.Files -> {
                        // Local project package export.
                        viewModel.prepareProjectExport(path, project)
                    }

                    ExportImportPath.GoogleDrive,
                    ExportImportPath.OneDrive,
                    ExportImportPath.Box,
                    ExportImportPath.Dropbox,
                        -> {
                        // Cloud project package export -- check authorization first.
                        val authorized = viewModel.exportInteractor
                            .checkExportDestination(path)
                        if (authorized) {
                            viewModel.prepareProjectExport(path, project)
                        } else {
                            viewModel.requestOAuthLogin(path)
                        }
                    }

                    else -> {
                        // Other destinations are ignored for project packages.
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Exports the selected preset under its name. Local destinations export
     * right away. Cloud destinations need authorization first.
     */
    private fun viewModelExportPresetHandler(
        exportType: ExportType.ExportAsPreset,
        path: ExportImportPath,
    ) {
        when (path) {
            ExportImportPath.Files,
            ExportImportPath.RenderedMoviesFolder,
            ExportImportPath.Media
                -> {
                // A missing preset name becomes an empty string rather than stopping the export.
                val presetName = viewModel.state.preset?.name ?: ""
                viewModel.exportAsPreset(exportType, presetName, path)
            }

            ExportImportPath.GoogleDrive,
            ExportImportPath.OneDrive,
            ExportImportPath.Box,
            ExportImportPath.Dropbox,
                -> {
                val authorized = viewModel.exportInteractor.checkExportDestination(path)
                if (authorized) {
                    // This reads currentState rather than getState(), unlike the local branch.
                    val presetName = viewModel.state.preset?.name ?: ""
                    viewModel.exportAsPreset(exportType, presetName, path)
                } else {
                    viewModel.requestOAuthLogin(path)
                }
            }

            else -> {
                // Presets cannot go to Google Photos, Vimeo or YouTube, so those destinations
                // throw here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
