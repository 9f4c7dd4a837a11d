package app.ui.garvato

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An editor button of the clip editor toolbar that marks, with a dot in its top-right corner, that
 * the clip's effect of that editor has key points.
 */
class KeyPointsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var hasKeyPoints = false

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2882E8") }

    fun setHasKeyPoints(hasKeyPoints: Boolean) {
        if (this.hasKeyPoints != hasKeyPoints) {
            this.hasKeyPoints = hasKeyPoints
            invalidate()
        }
    }

    fun getHasKeyPoints(): Boolean = hasKeyPoints

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasKeyPoints) {
            val radius = minOf(width, height) * 0.08f
            canvas.drawCircle(width - radius * 2f, radius * 2f, radius, dotPaint)
        }
    }
}
