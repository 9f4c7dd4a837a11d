/*
 * Inflates a window layout holding a GraphicEQView and a resize handle, and passes the inner
 * view's three editing callbacks out through callbacks of its own. The inner view's lambdas read
 * this view's callback properties each time they fire, so listeners attached later still get
 * events. heightFraction reads and sets the layout height as a share of the bottom coordinate.
 */
package com.pelnodor.luma.ui.custom.garvato.audio.graphiceq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.R.id as ViewIds
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter.GraphicEQ
import extensions.dpToPx

class GraphicEQWindowView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    var onStartUserUpdating: ((GraphicEQ) -> Unit)? = null

    var onStopUserUpdating: ((GraphicEQ) -> Unit)? = null

    var onBandListChanged: ((GraphicEQ) -> Unit)? = null

    /**
     * Vertical offset of the view.
     */
    @JvmField
    var topOffset: Int = 0

    @JvmField
    val cornerRadius = context.dpToPx(24).toFloat()

    /**
     * Default height of the view, taken from resources.
     */
    @JvmField
    val defaultHeight =
        context.resources.getDimension(R.dimen.audio_filters__graphic_eq_default_height).toInt()

    /**
     * Graphic EQ child view.
     */
    val graphicEQView: GraphicEQView?

    @JvmField
    val resizeHandle: ImageView?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_graphic_eq_window, this, true)
        graphicEQView = view.findViewById(ViewIds.graphicEQ)
        resizeHandle = view.findViewById(ViewIds.ivResize)
        // These lambdas look up the outer callbacks only when invoked, so callbacks assigned after
        // construction are used and a null callback is simply skipped.
        graphicEQView?.onStartUserUpdating = { onStartUserUpdating?.invoke(it) }
        graphicEQView?.onStopUserUpdating = { onStopUserUpdating?.invoke(it) }
        graphicEQView?.onBandListChanged = { onBandListChanged?.invoke(it) }
    }

    /**
     * Fraction of the view's height relative to its bottom coordinate.
     */
    var heightFraction: Float?
        get() = (height.toFloat() / bottom)
        set(value) {
            // A null value leaves the height alone. Otherwise, with bottom at 1000 and a value of
            // 0.4, the height becomes 400 px. Before layout, bottom is 0, which makes the getter
            // divide by zero and the setter set a height of 0.
            value?.let {
                val layoutParams = layoutParams
                layoutParams.height = ((bottom * it).toInt())
                // The params are reassigned to the view so that the new height takes effect.
                this.layoutParams = layoutParams
            }
        }
}
