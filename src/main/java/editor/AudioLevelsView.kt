package editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import meter.drawLevelBars

/** The mixed left/right level of the playing tracks as two bars. */
class AudioLevelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.GREEN }
    private var levels = Pair(0f, 0f)

    fun setAudioLevels(levels: Pair<Float, Float>) { this.levels = levels; invalidate() }

    override fun onDraw(canvas: Canvas) = drawLevelBars(canvas, paint, levels.first, levels.second, 0f, height.toFloat())
}
