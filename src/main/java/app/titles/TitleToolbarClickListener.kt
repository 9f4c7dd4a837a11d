/*
 * Routes clicks on the title settings toolbar by a tab index that is fixed when the listener is
 * built, so each instance serves one button. Indexes 0–3 switch the settings tab, 4 shows the
 * shape selector, 5 duplicates the selected layer, 6 opens the text editor for a text layer, 7
 * opens the preset-name popup, and any other index opens the save-preset window. Every action
 * reads the fragment's windowProperties state at click time, not when the listener is created.
 */
package app.titles

import android.view.View
import android.widget.EditText
import app.videofilter2.ClosedNameEditState
import app.videofilter2.OpenedNameEditState
import app.title.TitleTab
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import app.ui.binding.PanelItemBinding

class TitleToolbarClickListener(val titleDialog: TitleSettingsFragment, val tabIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tabIndex) {
            0 -> titleDialog.windowProperties.selectTab(TitleTab.TitlePreset)
            1 -> titleDialog.windowProperties.selectTab(TitleTab.TitleStyle)
            2 -> titleDialog.windowProperties.selectTab(TitleTab.TitleShape)
            3 -> titleDialog.windowProperties.selectTab(TitleTab.TitleImage)
            4 -> {
                // The popup is anchored to the button that was clicked.
                titleDialog.shapeSelector.value.show(view)
            }
            5 -> {
                val presenter = titleDialog.windowProperties
                val layer = presenter.currentState.selectedLayer
                if (layer != null) {
                    // The duplicate needs a fresh id so it does not collide with the original
                    // layer. Its centre is shifted by 3 percentage points on both axes, so 50,40
                    // becomes 53,43, and nothing clamps it near the edge.
                    val id = MediaAsset.Companion.generateId()
                    val selectedLayerCopy = layer.sealedCopy(
                        id,  /* id */
                        null,  /* style */
                        null,  /* visible */
                        null,
                        layer.centerXPercent + 3.0f,  /* centerXPercent */
                        layer.centerYPercent + 3.0f,  /* centerYPercent */
                        null,
                        null,
                        true,
                        null,
                        null, null
                    )
                    // When no layer is selected, the click does nothing.
                    presenter.addLayer(selectedLayerCopy)
                }
            }
            6 -> {
                val titleSelectedLayer = titleDialog.windowProperties.currentState.selectedLayer
                val titleTextLayer = if (titleSelectedLayer is TitleLayer.TitleTextLayer) titleSelectedLayer else null
                if (titleTextLayer != null) {
                    // Only text layers open the editor, with the selected layer's horizontal
                    // alignment; other layer types are ignored.
                    titleDialog.showTitleTextEditor(true, titleTextLayer.horizontalAlignment)
                }
            }
            7 -> {
                val presetNamePopupView = titleDialog.presetNamePopup.value
                if (presetNamePopupView != null) {
                    // The input is cleared after the popup is shown, so each opening starts with
                    // an empty name; a null popup leaves the click with no effect.
                    presetNamePopupView.show(view)
                    (presetNamePopupView.binding.presetNameInput as EditText).setText("")
                }
            }
            else -> {
                // A closed state first gets the default new-preset name from resources, and an
                // opened state is passed on unchanged. Any other state throws, so the click fails
                // instead of opening the window.
                val nameEditState = when (val state = titleDialog.windowProperties.currentState.saveUserPresetState) {
                    is ClosedNameEditState ->
                        state.withName(titleDialog.resources.getString(R.string.title_filters__new_preset_name_text))
                    is OpenedNameEditState -> state
                    // The "none" state has no editor to open (the decompiled when has no branch for it).
                    else -> throw NoWhenBranchMatchedException()
                }
                // The save window is anchored to the clicked button and shows the chosen name-edit
                // state.
                titleDialog.savePresetWindow.applyState(view, nameEditState)
            }
        }
    }
}

/** The name field of the preset name popup (the first slot of its binding). */
val PanelItemBinding.presetNameInput: View
    get() = firstView

/** ClosedNameEditState.copy with a new name (the static copy of the Java state class). */
private fun ClosedNameEditState.withName(name: String): ClosedNameEditState = ClosedNameEditState.copy(this, name)

/** The fragment's save-as-preset window, under the name the toolbar reads it by. */
private val TitleSettingsFragment.savePresetWindow: app.presets2.SavePresetWindow
    get() = saveUserPresetWindow
