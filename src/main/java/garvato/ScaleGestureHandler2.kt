/*
 * Applies pinch scale factors to the view. Zoom is always scaled within the range 0.001 to 4.
 * While a scale drag is active, the size fields are multiplied too, and the state is rebuilt,
 * redrawn and announced with TransformNotifier code 3.
 */
package garvato

import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView

class ScaleGestureHandler2(val view: SizePositionControlView) : (Float) -> Unit {

    override fun invoke(factor: Float) {
        val view = this.view
        // E.g. zoom 3.0 times factor 1.5 gives 4.5, clamped to 4.0.
        view.zoom = maxOf(0.001f, minOf(4.0f, view.zoom * factor))

        // A noticeable pinch starts a scale drag when nothing else is active.
        if (view.activeHandle == DragMode.None && !(0.98f <= factor && factor <= 1.02f)) {
            // Factors from 0.98 to 1.02 never start a scale drag.
            view.ignoreTouch = true
            view.activeHandle = DragMode.Scale
        }

        if (view.activeHandle == DragMode.Scale) {
            val likeDragEvent = view.dragTransformationState
            val it = likeDragEvent.sizePosition
            // Each size is clamped to 0.1 to 400 on its own, so the ratio can change: sizeX 300
            // and sizeY 100 times 2 give 400 and 200.
            val size = maxOf(0.1f, minOf(400.0f, it.size * factor))
            val sizeX = maxOf(0.1f, minOf(400.0f, it.sizeX * factor))
            val sizeY = maxOf(0.1f, minOf(400.0f, it.sizeY * factor))
            val sizePosition = it.copy(size = size, sizeX = sizeX, sizeY = sizeY)
            val newState = likeDragEvent.copy(sizePosition = sizePosition)

            view.dragTransformationState = newState
            val uiState = view.buildTransformationStates(newState)
            view.updateFrames(uiState)
            view.invalidate()

            view.post(TransformNotifier(view, uiState, 3))
        }
    }
}
