package app.titles

import app.exportimport.ImportViewState

// TitleSettingsFragment's presetActions dispatcher is fed the shared ImportViewModel's state (presetViewModel):
// its second rule hands TitleSettingsHandler 2 (TitleEditLambda 2 takes a ViewSortWindowState) the view-and-sort
// window state; the third rule reads the one field no other rule of the screen reads, the import dialog state.

/** The import state's view-and-sort window state (TitleSettingsHandler 2's ViewSortWindowState). */
object ShapeWindowShownProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ImportViewState).viewAndSortWindowState
}

/** The import state's dialog state (the third presetActions rule). */
object EditTitleTextStateProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ImportViewState).importDialogState
}

/**
 * The third presetActions rule's handler.
 * Behaviour not shown by any caller: no file shows what the title screen does with the import dialog state; nothing is done.
 */
class EditTitleTextHandler(private val fragment: TitleSettingsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The shared export model's reset on leaving the screen: close() (AudioFiltersFragment's onDestroyView makes the same call). */
internal fun app.exportimport.ExportViewModel.reset() = close()
