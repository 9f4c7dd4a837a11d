/*
 * Reacts to a size/position control update by copying the selected transformation's geometry into
 * the adapter's size/position preset and applying it through the view model. Before doing so it
 * stops early in three cases: the control is hidden, the view state reports the user is updating,
 * or the transaction's starting size/position already equals the selected one.
 */
package app.effects.ui

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import app.ui.controls.SizePositionControlState
import app.obvidor.VeldaDexViewModel
import app.obvidor.VeldaDexViewState
import app.model.transform.TransformationState

class SizePositionStateHandler(val fragment: VeldaDexFragment) : (SizePositionControlState) -> Unit {

    override fun invoke(sizePositionControlState: SizePositionControlState) {
        if (!sizePositionControlState.visible) {
            return
        }
        val viewModel = fragment.viewModel as VeldaDexViewModel
        // Ignored while the view state's isUserUpdating flag is set.
        if ((viewModel.currentValue as VeldaDexViewState).isUserUpdating) {
            return
        }
        val sizePosition = sizePositionControlState.startTransactionSizePosition
        @Suppress("UNCHECKED_CAST")
        val uiState = sizePositionControlState.transformationStateList as List<TransformationState>
        val selected = uiState.firstOrNull { it.isSelected }
        // With no selected item, selected?.sizePosition is null, so this returns only when
        // startTransactionSizePosition is also null.
        if (sizePosition == selected?.sizePosition) {
            return
        }
        val sizePositionItems = fragment.veldaDexSettingsAdapter.currentList.map { it.veldaDex }
        // Only the first SizePosition entry in the adapter's current list is used; if there is
        // none, nothing is applied.
        val filtered = sizePositionItems.filterIsInstance<VeldaDex.SizePosition>().firstOrNull()
        if (filtered != null) {
            val selected = uiState.firstOrNull { it.isSelected }
            if (selected != null) {
                // Carry the selected frame's geometry over to the size/position preset.
                val j = selected.sizePosition

                val sizePosition = filtered.copy(
                    positionX = j.positionX, positionY = j.positionY,
                    rotation = j.rotation,
                    size = j.size,
                    sizeX = j.sizeX, sizeY = j.sizeY,
                )
                viewModel.applyVeldaDex(sizePosition, false)
            }
        }
    }
}
