package com.pelnodor.luma.ui.custom.garvato.center

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

/**
 * Control over the player picture that moves a filter's center point and sets its amount
 * (R.id.amountCenterView). Only its default center is used so far (PlayerViewModel's initial
 * AmountCenterControlState).
 */
class AmountCenterView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /*
     * What the player view updater sets on the control (playerui.PlayerViewUpdater kind 15): the amount range of the
     * filter, the picture's aspect, the filter's transformation, the center point and the amount. The drawing code of
     * the control is not in the first commit: the values are kept and the view is redrawn.
     */
    var amountFromValue: Float = 0f
    var amountToValue: Float = 0f
    var imageRatio: Float = 1f
    var transformationState: app.model.transform.TransformationState? = null
    var point: PointF = defaultCenter()
    var amount: Float = 0f

    /** Bounds follow the image ratio and transformation set before; the plainest update is a redraw. */
    fun updateBounds() {
        invalidate()
    }

    companion object {
        /** The middle of the picture, in fractions of its width and height. */
        fun defaultCenter(): PointF = PointF(0.5f, 0.5f)
    }
}
