/*
 * Pushes a crop-box edit made by the user into the expanded cropping setting. It acts only when
 * the crop control reports a user edit and the pane's view model is not itself updating. It then
 * copies the four crop edges of the selected transform into that setting and applies it.
 */
package app.effects.ui

import app.ui.controls.CroppingControlState
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

class VeldaDexCroppingHandler(private val fragment: VeldaDexFragment) : (CroppingControlState) -> Unit {
	override fun invoke(state: CroppingControlState) {
		if (state.updatingByUser && !fragment.viewModel.state.isUserUpdating) {
			// A crop that still matches its value at the start of the transaction is skipped. If
			// no transform is selected, the right side is null and the check passes, but the
			// lookup below then finds nothing, so nothing is applied.
			if (state.startTransactionCropping != state.transformationStateList.firstOrNull { it.isSelected }?.cropping) {
				fragment.veldaDexSettingsAdapter.currentList.firstOrNull { it.isExpanded }?.let {
					if (it.veldaDex is VeldaDex.Cropping) {
						state.transformationStateList.firstOrNull { state -> state.isSelected }?.let { selectedTransformState ->
							fragment.viewModel.applyVeldaDex(
								(it.veldaDex as VeldaDex.Cropping).copy(
									left = selectedTransformState.cropping.left,
									top = selectedTransformState.cropping.top,
									right = selectedTransformState.cropping.right,
									bottom = selectedTransformState.cropping.bottom
								),
								autorespective = false
							)
						}
					}
				}
			}
		}
	}
}
