package app.settings2

import app.color.picker.ColorPickerListener
import app.dialogs.DialogFragmentFactory

/**
 * The listener CleanupSizeBinder 0 gives the colour choice dialog, which starts from the project background
 * colour: the colour picked is the project background colour.
 */
class CleanupDialogListener : ColorPickerListener {
    override fun onColorChanged(color: Int) {
        val viewModel = DialogFragmentFactory.getViewModel() ?: return
        viewModel.updateState(viewModel.getCurrentValue().copy(projectBackgroundColor = color))
    }

    override fun onEditEnd() = Unit

    override fun onEditStart() = Unit

    override fun onPreviewChanged(color: Int) = Unit
}
