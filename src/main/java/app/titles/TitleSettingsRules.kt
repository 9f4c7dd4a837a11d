package app.titles


// TitleSettingsFragment's state rules are paired by value type: the import view model's state (presetActions) gives
// the edit-source, view-and-sort and import window states to TitleSettingsHandler 1 / 2 and ImportWindowStateHandler;
// the export view model's state (layerSelectionActions) gives its window state to ExportStateListener; the title
// editor's own state (settingsActions) gives the font / layer position / layer order window flags to handlers 15-17
// (TitleEditLambda's font window and the btnLayerPosition / btnLayerOrder popups), the delete-preset state to 18, the
// tab to 19, the assets and layer lists to 20/21 and the selected layer id to 22 (TitleEditLambda's else branch).

/** The title editor state's layer position window flag. */
object LayerPositionShownProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as app.title.ViewState).isLayerPositionWindowShown
}

/** The shared export model's reset on leaving the screen: close() (AudioFiltersFragment's onDestroyView makes the same call). */
internal fun app.exportimport.ExportViewModel.reset() = close()
