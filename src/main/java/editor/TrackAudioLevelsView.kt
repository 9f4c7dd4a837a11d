package editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import meter.drawLevelBars

/** One row of left/right level bars per track, in the map's order. */
class TrackAudioLevelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.GREEN }
    private var levelMap: Map<Int, Pair<Float, Float>> = emptyMap()

    fun setAudioLevelMap(levels: Map<Int, Pair<Float, Float>>) { levelMap = levels; invalidate() }

    override fun onDraw(canvas: Canvas) {
        if (levelMap.isEmpty()) return
        val rowHeight = height.toFloat() / levelMap.size
        levelMap.values.forEachIndexed { row, levels ->
            drawLevelBars(canvas, paint, levels.first, levels.second, row * rowHeight, (row + 1) * rowHeight)
        }
    }
}
