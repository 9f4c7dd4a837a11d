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

    companion object {
        /** The middle of the picture, in fractions of its width and height. */
        fun defaultCenter(): PointF = PointF(0.5f, 0.5f)
    }
}
