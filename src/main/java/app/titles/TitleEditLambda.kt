/*
 * Routes many single-argument callbacks of a title-editor fragment through one class whose integer
 * kind, fixed at construction, picks the branch. invoke casts the untyped argument to the type
 * that kind expects. It then either acts on the fragment's views and view model directly or hands
 * the value to submitItems, applyBooleanState, onTextEntered or applyFloatValue, which switch on
 * kind again. In each helper the final else branch serves the last kind routed to it (17, 7, 14
 * and 21). A kind outside 0–21 reaches invoke's else branch, and a mismatched argument type makes
 * the cast throw ClassCastException.
 */
package app.titles

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.audio.d_2
import com.google.android.material.textfield.TextInputEditText
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.model.title.CustomFont
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.title.TitleLayer
import app.ui.binding.TitleEditorBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.effects.ui.StateUpdateRunnable
import kotlinx.coroutines.launch
import app.settings2.DialogClickListener
import app.settings2.MultiActionClickListener
import ui.singleselect.DismissListener
import app.title.TitleEditorViewModel
import app.title.LayerItem as TitleListItem
import app.title.TitleModelUpdate
import app.title.TitleTab
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.NoneFilterState
import app.videofilter2.OpenedFilterItemState
import app.videofilter2.OpenedFilterState
import app.videofilter2.OpenedNameEditState
import app.videofilter2.copy
import app.viewsort.ViewSortWindowState

/** Single-argument callbacks of [TitleSettingsFragment], selected by [kind]. */
class TitleEditLambda(
    val owner: TitleSettingsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Reads owner once into a local and dispatches on kind; a branch that posts work returns early
     * so the fallback hide or close after it is skipped.
     */
    override fun invoke(data: Any?) {
        val frag = owner
        when (kind) {
            0 -> {
                val context = data as Context
                // The destinations view is dismissed before the info window runs its close
                // handler.
                frag.exportDestinationsView.value.dismiss()
                frag.exportInfoWindow.value.dismissWithCloseHandler()
            }

            1 -> {
                val state = data as EditSourceState
                // Only a state that is still open during a TitleMedia import is deferred; a closed
                // state, or any other import type, falls through to hiding the window below.
                if (!state.isClosed) {
                    if (frag.importViewModel.importType is ImportType.TitleMedia) {
                        // bindingHolder is force-unwrapped, so this throws NullPointerException if
                        // the binding is absent when the callback fires.
                        val binding: TitleEditorBinding = frag.bindingHolder!!
                        // Posting queues the update on the container's message queue instead of
                        // running it inside this callback.
                        binding.container.post(StateUpdateRunnable(3, frag, state))
                        return
                    }
                }
                frag.lorleLiaWindow.value.hide()
            }

            // Mirrors kind 1: an opened sort window during a title-media import is handled by a
            // posted update, otherwise the sort window is closed (as kind 1 hides its window).
            2 -> {
                val state = data as ViewSortWindowState
                if (state.isWindowOpened) {
                    if (frag.importViewModel.importType is ImportType.TitleMedia) {
                        val binding: TitleEditorBinding = frag.bindingHolder!!
                        binding.container.post(StateUpdateRunnable(4, frag, state))
                        return
                    }
                }
                frag.mediaViewAndSortView.value.close()
            }

            3 -> {
                val viewModel = frag.viewModel
                val layer = data as CustomFont
                val state = viewModel.currentValue
                // With no selected layer the block is skipped and the layer list is left
                // untouched.
                state.selectedLayer?.let { currentLayer ->
                    val titleLayerList: List<TitleLayer> =
                        viewModel.currentValue.titleLayerList.map { l ->
                            var layer2 = l
                            // Only the entry whose id matches the selected layer and which is a
                            // text layer gets the font; every other entry passes through the map
                            // unchanged.
                            if (layer2.id == currentLayer.id && layer2 is TitleLayer.TitleTextLayer) {
                                val titleLayer = layer2 as TitleLayer.TitleTextLayer
                                var fontName = layer.fullFileName
                                // A null file name is stored as an empty string so the copy always
                                // receives a non-null fontName.
                                if (fontName == null) {
                                    fontName = ""
                                }
                                layer2 = titleLayer.copy(
                                    fontName = fontName,
                                    userFontUriStr = layer.userFontUriStr,
                                    isUserFont = layer.isUserFont
                                )
                                // The changed layer is rendered at once, inside the map, before
                                // updateLayers stores the new list.
                                viewModel.titleEditorRenderer.renderLayer(layer2, true)
                            }
                            layer2
                        }
                    // The rebuilt list replaces the layers even when no entry matched, for example
                    // when the selected layer is a shape.
                    viewModel.updateLayers(titleLayerList)
                }
            }

            4 -> {
                // Kinds 4 and 5 differ only inside applyBooleanState, which reads a different
                // preset state for each.
                applyBooleanState(data as Boolean)
            }

            5 -> {
                applyBooleanState(data as Boolean)
            }

            6 -> {
                // Kinds 6 and 7 share onTextEntered: 6 edits the save-preset name, 7 launches a
                // model update.
                onTextEntered(data as String)
            }

            7 -> {
                onTextEntered(data as String)
            }

            8 -> {
                val layer = data as TitleLayer
                // Passing the negation of isSelected toggles the layer: a selected layer is
                // deselected and an unselected one is selected.
                frag.viewModel.selectLayer(
                    layer,
                    !layer.isSelected
                )
            }

            9, 10, 11, 12, 13, 14 -> {
                // Casting to Number accepts any numeric boxed type, such as Int or Double, before
                // converting it to Float.
                applyFloatValue((data as Number).toFloat())
            }

            15, 16, 17 -> {
                applyBooleanState(data as Boolean)
            }

            18 -> {
                val state = data as DeleteUserPresetState
                // Only OpenedFilterState opens the confirmation dialog; NoneFilterState and any
                // other state do nothing.
                if (state is OpenedFilterState) {
                    // If the fragment has no activity, for example after detaching, no dialog is
                    // built.
                    frag.activity?.let { activity ->
                        val builder = DialogBuilder(activity, R.style.DeletePresetDialogStyle)
                        builder.setTitle(R.string.user_presets__delete_preset_title)
                        builder.setMessage(R.string.user_presets__delete_preset_subtitle)
                        // The positive button receives the state, so the listener knows which
                        // preset to delete.
                        builder.setPositiveButton(R.string.Delete, DialogClickListener(3, frag, state))
                        builder.setNegativeButton(R.string.Cancel, MultiActionClickListener(frag, 4))
                        builder.setOnDismissListener(DismissListener(frag, 3))
                        builder.show()
                    }
                } else if (state == NoneFilterState.INSTANCE) {
                }
            }

            19 -> {
                val tab = data as TitleTab
                val binding: TitleEditorBinding = frag.bindingHolder!!
                // All four tabs are cleared first, so at most one ends up selected; a tab value
                // outside the four listed leaves none selected.
                binding.imageTab.isSelected = false
                binding.presetTab.isSelected = false
                binding.shapeTab.isSelected = false
                binding.styleTab.isSelected = false
                when (tab) {
                    TitleTab.TitleStyle -> binding.styleTab.isSelected = true
                    TitleTab.TitleShape -> binding.shapeTab.isSelected = true
                    TitleTab.TitleImage -> binding.imageTab.isSelected = true
                    TitleTab.TitlePreset -> binding.presetTab.isSelected = true
                    else -> Unit
                }
            }

            20, 21 -> {
                // The cast to List is unchecked, so element types are not verified here.
                submitItems(data as List<Any?>)
            }

            else -> {
                val i = data as Int?
                val viewModel = frag.viewModel
                val state = viewModel.currentValue
                val binding: TitleEditorBinding = frag.bindingHolder!!
                // Everything except the two controls is disabled first, then the branch below
                // re-enables what the selected layer type allows.
                binding.imageTab.isEnabled = false
                binding.presetTab.isEnabled = false
                binding.shapeTab.isEnabled = false
                binding.styleTab.isEnabled = false
                binding.firstControl.isEnabled = true
                binding.secondControl.isEnabled = true
                binding.textControl.isEnabled = false
                val selectedLayer = state.selectedLayer
                // Example: with a text layer selected, the text control and the style and text
                // tabs become usable, and the Style tab is selected.
                if (selectedLayer is TitleLayer.TitleTextLayer) {
                    binding.textControl.isEnabled = true
                    binding.styleTab.isEnabled = true
                    viewModel.selectTab(TitleTab.TitleStyle)
                } else if(selectedLayer is TitleLayer.TitleShapeLayer) {
                    binding.shapeTab.isEnabled = true
                    binding.styleTab.isEnabled = true
                    viewModel.selectTab(TitleTab.TitleShape)
                } else if(selectedLayer is TitleLayer.TitleImageLayer) {
                    binding.imageTab.isEnabled = true
                    binding.styleTab.isEnabled = true
                    viewModel.selectTab(TitleTab.TitleImage)
                } else if(selectedLayer == null) {
                    binding.firstControl.isEnabled = false
                    binding.secondControl.isEnabled = false
                    binding.presetTab.isEnabled = true
                    viewModel.selectTab(TitleTab.TitlePreset)
                }
            }
        }
    }

    fun submitItems(itemList: List<Any?>) {
        val frag = owner
        when (kind) {
            20 -> {
                val adapter = frag.itemsAdapter
                // In portrait orientation only the title items are shown
                val list =
                    if (frag.resources.getBoolean(R.bool.is_portrait_orientation)) itemList.filterIsInstance<TitleListItem>() else itemList
                adapter.submitList(list)
            }

            else -> {
                // Kind 21 sends the unfiltered list to the asset adapter regardless of
                // orientation.
                frag.assetAdapter.submitList(itemList)
            }
        }
    }

    fun applyBooleanState(state: Boolean) {
        val frag = owner
        when (kind) {
            4 -> {
                val s = frag.viewModel.currentValue.renameUserPresetState
                // The focus flag is applied only while the rename state is OpenedFilterItemState;
                // any other state ignores the value.
                if (s is OpenedFilterItemState) {
                    frag.viewModel.setStrokeStyle(s.copy(isFocused = state))
                }
            }

            5 -> {
                val s = frag.viewModel.currentValue.saveUserPresetState
                // Same rule for the save state: only OpenedNameEditState takes the new focus flag.
                if (s is OpenedNameEditState) {
                    frag.viewModel.setBackgroundStyle(s.copy(isFocused = state))
                }
            }

            15 -> {
                // requireView throws IllegalStateException if the fragment's view has not been
                // created or was destroyed.
                frag.requireView().post(d_2(state, frag, 2))
            }

            16 -> {
                // The button is looked up through the activity; if the activity or the view is
                // missing, the safe call skips posting.
                val btn = frag.activity?.findViewById<View>(R.id.btnLayerPosition)
                btn?.post(PopupRunnable(state, frag, btn, 0))
            }

            else -> {
                // Kind 17 uses the layer-order button and passes 1 where kind 16 passes 0.
                val btn = frag.activity?.findViewById<View>(R.id.btnLayerOrder)
                btn?.post(PopupRunnable(state, frag, btn, 1))
            }
        }
    }

    fun onTextEntered(value: String) {
        val frag = owner
        when (kind) {
            6 -> {
                val state = frag.viewModel.currentValue.saveUserPresetState
                if (state is OpenedNameEditState) {
                    val vm = frag.viewModel
                    val u = frag.saveUserPresetWindow
                    val editText = u
                    // The name and the first view's current focus are written together, so each
                    // keystroke also refreshes the focus flag.
                    vm.setBackgroundStyle(state.copy(name = value, isFocused = (editText.binding.firstView as TextInputEditText).isFocused))
                }
            }

            else -> {
                val vm = frag.viewModel
                // The update runs on the IO dispatcher combined with the context element from
                // stateLazy, so TitleModelUpdate executes off the main thread.
                vm.coroutineScope.launch((kotlinx.coroutines.Dispatchers.IO as kotlin.coroutines.CoroutineContext).plus(
                    vm.stateLazy.value
                )
                ) { TitleModelUpdate(vm, value).run() }
            }
        }
    }

    fun applyFloatValue(lensValue: Float) {
        val frag = owner
        val vm = frag.viewModel
        when (kind) {
            // Odd kinds call applyPositionRotation and even kinds call the Refresh variant; 9/10
            // set x, 11/12 set y, 13/14 set z, with 14 arriving through else.
            9 -> vm.applyPositionRotation(x = lensValue)
            10 -> vm.applyPositionRotationRefresh(x = lensValue)
            11 -> vm.applyPositionRotation(y = lensValue)
            12 -> vm.applyPositionRotationRefresh(y = lensValue)
            13 -> vm.applyPositionRotation(z = lensValue)
            else -> vm.applyPositionRotationRefresh(z = lensValue)
        }
    }
}
