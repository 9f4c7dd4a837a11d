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
 * each window's back (to the window before it) and touch outside (the export windows close).
 */

fun ExportDestinationsView.wiredTo(viewModel: ExportViewModel) = apply {
    setOnItemClick(ProjectListFunctionReference(viewModel, 8))
    setOnAddEditDestinationClick(ExportActionReference(viewModel, 4))
    setOnTouchOutside(ExportActionReference(viewModel, 23))
    setOnWindowClosed(ExportActionReference(viewModel, 24))
}

fun ExportInfoWindow.wiredTo(viewModel: ExportViewModel) = apply {
    setOnExportClick(ExportActionReference(viewModel, 7))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 9))
    setOnAddFolderClick(ProjectListFunctionReference(viewModel, 10))
    setOnItemClick(FolderClickHandler(viewModel))
    setOnPathItemClick(ProjectListFunctionReference(viewModel, 11))
    setOnTouchOutside(ExportActionReference(viewModel, 27))
    setOnWindowClosed(ExportActionReference(viewModel, 28))
}

fun MovieSettingsView.wiredTo(viewModel: ExportViewModel) = apply {
    setOnExportButtonClick(ProjectListFunctionReference(viewModel, 12))
    setOnWindowStateChanged(MovieSettingsWindowStateHandler(viewModel))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 13))
    setOnTouchOutside(ExportActionReference(viewModel, 29))
    setOnWindowClosed(app.storyline.ExportCallbackReference(viewModel, 0))
}

fun AudioSettingsPopup.wiredTo(viewModel: ExportViewModel) = apply {
    setOnExportButtonClick(ProjectListFunctionReference(viewModel, 6))
    setOnWindowStateChanged(ExportSettingsWindowStateHandler(viewModel))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 7))
    setOnTouchOutside(ExportActionReference(viewModel, 20))
    setOnWindowClosed(ExportActionReference(viewModel, 21))
}

fun ExportSettingsView.wiredTo(viewModel: ExportViewModel) = apply {
    setOnExportButtonClick(ProjectListFunctionReference(viewModel, 15))
    setOnChangeTrim(ProjectListFunctionReference(viewModel, 14))
    setOnLogoutClick(ProjectListFunctionReference(viewModel, 16))
    setOnTouchOutside(app.storyline.ExportCallbackReference(viewModel, 1))
    setOnWindowClosed(app.storyline.ExportCallbackReference(viewModel, 2))
}
