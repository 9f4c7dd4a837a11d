package app.settings2

import app.color.picker.ColorPickerListener
import app.dialogs.DialogFragmentFactory
import kotlinx.coroutines.launch

/**
 * The listener CleanupSizeBinder 0 gives the colour choice dialog, which starts from the project background
 * colour: the colour picked is the project background colour; an edit's end or a cancel lets the swatch open
 * the dialog again.
 */
class CleanupDialogListener : ColorPickerListener {
    override fun onColorChanged(color: Int) {
        val viewModel = DialogFragmentFactory.getViewModel() ?: return
        viewModel.updateState(viewModel.getCurrentValue().copy(projectBackgroundColor = color))
    }

    override fun onEditEnd() = setColorChoiceDialogOpened(DialogFragmentFactory.getViewModel(), false)

    override fun onEditStart() = Unit

    override fun onPreviewChanged(color: Int) = setColorChoiceDialogOpened(DialogFragmentFactory.getViewModel(), false)
}

/** The state's isColorChoiceDialogOpened (CleanupSizeBinder 0 opens the dialog as it turns true). */
fun setColorChoiceDialogOpened(viewModel: SettingsViewModel?, opened: Boolean) {
    viewModel ?: return
    viewModel.updateState(viewModel.getCurrentValue().copy(isColorChoiceDialogOpened = opened))
}

/**
 * The Settings tab's colour dropper: the pipette opens (ProjectSettingsHandler 7 holds the window and closes its
 * popup) and ReadHelpSettingsJob asks the main screen to show it; SettingsAction takes the picked colour.
 */
fun openBackgroundPipette(viewModel: SettingsViewModel?) {
    viewModel ?: return
    viewModel.updateState(viewModel.getCurrentValue().copy(isPipetteSelectionVisible = true))
    viewModel.scope.launch { ReadHelpSettingsJob(viewModel)() }
}
