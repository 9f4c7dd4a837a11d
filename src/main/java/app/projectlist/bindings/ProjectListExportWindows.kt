/*
 * Extension functions that give each of the project list's five export windows its ExportViewModel
 * callbacks and return the window itself, because apply yields its receiver, so wiring fits in one
 * expression. Each call builds new callback objects keyed by an index, and the index alone picks
 * the action, so changing a number changes which view model action runs.
 */
package app.projectlist.bindings

import app.export.ui.AudioSettingsPopup
import app.export.ui.ExportDestinationsView
import app.export.ui.ExportInfoWindow
import app.export.ui.ExportSettingsView
import app.export.ui.MovieSettingsView
import app.exportimport.ExportViewModel

/*
 * The project list's export windows handed their controls' callbacks, as the storyline's (StorylineCallback 9-12)
 * hand the same references theirs: a destination picked, settings applied, the info window's export button, and
 * each window's touch outside and back (ExportActionReference's project list pairs 2/3, 5/6, 8/9, 10/11, 12/13:
 * closeExportWindow, onExportBack; the storyline's are 20 to 29).
 */

fun ExportDestinationsView.wiredTo(viewModel: ExportViewModel) = apply {
    // ProjectListFunctionReference and ExportActionReference are separate classes, so their
    // numberings are separate: index 8 here and ExportActionReference's 8 on the info window are
    // different callbacks.
    setOnItemClick(ProjectListFunctionReference(viewModel, 8))
    setOnAddEditDestinationClick(ExportActionReference(viewModel, 4))
    setOnTouchOutside(ExportActionReference(viewModel, 5))
    setOnWindowClosed(ExportActionReference(viewModel, 6))
}

fun ExportInfoWindow.wiredTo(viewModel: ExportViewModel) = apply {
    setOnExportClick(ExportActionReference(viewModel, 7))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 9))
    setOnAddFolderClick(ProjectListFunctionReference(viewModel, 10))
    // The folder list's item click goes to its own handler class, not to an indexed reference.
    setOnItemClick(FolderClickHandler(viewModel))
    setOnPathItemClick(ProjectListFunctionReference(viewModel, 11))
    setOnTouchOutside(ExportActionReference(viewModel, 8))
    setOnWindowClosed(ExportActionReference(viewModel, 9))
}

fun MovieSettingsView.wiredTo(viewModel: ExportViewModel) = apply {
    setOnExportButtonClick(ProjectListFunctionReference(viewModel, 12))
    // Window state changes use a dedicated handler; AudioSettingsPopup uses
    // ExportSettingsWindowStateHandler for the same setter.
    setOnWindowStateChanged(MovieSettingsWindowStateHandler(viewModel))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 13))
    setOnTouchOutside(ExportActionReference(viewModel, 10))
    setOnWindowClosed(ExportActionReference(viewModel, 11))
}

fun AudioSettingsPopup.wiredTo(viewModel: ExportViewModel) = apply {
    setOnExportButtonClick(ProjectListFunctionReference(viewModel, 6))
    setOnWindowStateChanged(ExportSettingsWindowStateHandler(viewModel))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 7))
    setOnTouchOutside(ExportActionReference(viewModel, 2))
    setOnWindowClosed(ExportActionReference(viewModel, 3))
}

fun ExportSettingsView.wiredTo(viewModel: ExportViewModel) = apply {
    // Export is 15 and trim is 14 here, so the indices do not follow the setter order and each one
    // has to be matched to its reference's case.
    setOnExportButtonClick(ProjectListFunctionReference(viewModel, 15))
    setOnChangeTrim(ProjectListFunctionReference(viewModel, 14))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 16))
    setOnTouchOutside(ExportActionReference(viewModel, 12))
    setOnWindowClosed(ExportActionReference(viewModel, 13))
}
