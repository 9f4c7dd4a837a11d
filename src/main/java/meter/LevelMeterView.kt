package meter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Two level bars (left channel above, right below), each filled to its level of 0..1 of the width. */
class LevelMeterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.GREEN }
    private var left = 0f
    private var right = 0f

    fun setLeftLevel(level: Float) { left = level; invalidate() }

    fun setRightLevel(level: Float) { right = level; invalidate() }

    override fun onDraw(canvas: Canvas) = drawLevelBars(canvas, paint, left, right, 0f, height.toFloat())
}

/** Fills the left level's bar in the upper half of [top]..[bottom] and the right level's in the lower half. */
fun View.drawLevelBars(canvas: Canvas, paint: Paint, left: Float, right: Float, top: Float, bottom: Float) {
    val middle = (top + bottom) / 2
    canvas.drawRect(0f, top, width * left.coerceIn(0f, 1f), middle, paint)
    canvas.drawRect(0f, middle, width * right.coerceIn(0f, 1f), bottom, paint)
}
