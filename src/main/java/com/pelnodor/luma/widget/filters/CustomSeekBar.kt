/*
 * Extends the AppCompat seek bar so it can paint an optional mark drawable at a fractional
 * position along its track. The mark sits under the track and thumb. Each of the three mark
 * properties invalidates the view when set, and the starting location can come from a styled
 * attribute.
 */
package com.pelnodor.luma.widget.filters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import app.volume.ChainTextStyleables

class CustomSeekBar(
    context: Context,
    attrs: AttributeSet?
) : AppCompatSeekBar(context, attrs, 0) {

    /**
     * Each mark setter invalidates, so the next onDraw shows the change; the JVM-renamed functions
     * below route through these setters.
     */
    var markVisible = false
        set(value) {
            field = value
            invalidate()
        }

    var markDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var markRelativeLocation = 0.5f
        set(value) {
            field = value
            invalidate()
        }

    // Setter calls as the slider views write them (JVM names kept apart from the property setters).
    @JvmName("showMark")
    fun setMarkVisible(value: Boolean) {
        markVisible = value
    }

    @JvmName("placeMark")
    fun setMarkRelativeLocation(value: Float) {
        markRelativeLocation = value
    }

    @JvmName("useMarkDrawable")
    fun setMarkDrawable(value: Drawable?) {
        markDrawable = value
    }

    /**
     * Reused on every draw, so onDraw allocates no Rect.
     */
    private val markBounds = Rect()

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                ChainTextStyleables.switchAttrs,
                0,
                0
            )
            try {
                // A missing attribute keeps the 0.5 default location.
                markRelativeLocation = a.getFloat(0, markRelativeLocation)
            } finally {
                a.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (markVisible) {
            markDrawable?.let {
                // The centre x is the fraction of the padded track width. For example, width 200,
                // padding 10 on each side and location 0.5 give 10 + 180 × 0.5 = 100, so an 8 px
                // wide drawable spans 96 to 104 at full view height.
                val cx = paddingStart + (width - paddingStart - paddingEnd) * markRelativeLocation
                val l0 = (cx - it.intrinsicWidth / 2.0f).toInt()
                val l1 = (cx + it.intrinsicWidth / 2.0f).toInt()
                markBounds.set(l0, 0, l1, height)
                it.bounds = markBounds
                it.draw(canvas)
            }
        }
        // Drawn before super, so the track and thumb paint over the mark.
        super.onDraw(canvas)
    }
}
