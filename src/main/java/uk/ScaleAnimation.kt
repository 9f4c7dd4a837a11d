package uk

import android.view.View

/** Posted to a view (TrimLambda 10): the view scales from [from] to [to] (its width and height). */
class ScaleAnimation(private val view: View, private val from: Float, private val to: Float) : Runnable {
    override fun run() {
        view.scaleX = from
        view.scaleY = from
        view.animate().scaleX(to).scaleY(to).start()
    }
}
