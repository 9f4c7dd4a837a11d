package app.settings2

import app.color.picker.ColorPickerListener
import app.dialogs.DialogFragmentFactory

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
