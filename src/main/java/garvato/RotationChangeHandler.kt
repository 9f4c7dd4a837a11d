/*
 * Adds floatValue to the drag state's rotation, rebuilds and redraws the frames, then posts a
 * TransformNotifier with code 2.
 */
package garvato

import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView

class RotationChangeHandler(val view: SizePositionControlView) : (Float) -> Unit {

    override fun invoke(floatValue: Float) {
        val view = this.view
        val likeDragEvent = view.dragTransformationState
        val it = likeDragEvent.sizePosition
        val sizePosition = it.copy(rotation = it.rotation + floatValue)
        val newState = likeDragEvent.copy(sizePosition = sizePosition)

        view.dragTransformationState = newState
        val uiState = view.buildTransformationStates(newState)
        view.updateFrames(uiState)
        view.invalidate()
        // Posting defers the notification until after this call returns.
        view.post(TransformNotifier(view, uiState, 2))
    }
}
