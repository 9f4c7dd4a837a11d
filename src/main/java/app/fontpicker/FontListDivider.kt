/*
 * Draws a 2-pixel grey separator under list rows. Each line starts at the row's left padding and
 * ends either at the row's full width or just before its right padding.
 */
package app.fontpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.R

class FontListDivider(context: Context, private val trimEnd: Boolean) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply {
        color = context.getColor(R.color.grey)
        strokeWidth = 2f
    }

    // draws a line below every child except the last one
    override fun onDraw(canvas: Canvas, parent: RecyclerView) {

        (0..(parent.childCount - 2)).forEach {

            val child = parent.getChildAt(it)

            val startX: Float = child.paddingLeft.toFloat()
            // With trimEnd true the right padding is ignored; the nested group lists are created
            // this way.
            val stopX: Float = if (trimEnd) {
                child.width.toFloat()
            } else {
                child.width - child.paddingRight.toFloat()
            }
            // The line sits below the bottom margin: for example, bottom 120 with margin 4 gives y
            // 124.
            val yPosition: Float = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin.toFloat()

            canvas.drawLine(startX, yPosition, stopX, yPosition, paint)
        }
    }
}
