/*
 * Works as a colour picker overlay. setSourceBitmap shows a bitmap at the view origin and places a
 * magnifier at its centre, and touches move that magnifier. Each position update recomputes a
 * large magnifier square and a small sample square around the point, fills the sample with the
 * pixel under the point, and copies the sampled region into zoomBitmap, which onDraw scales up
 * into the magnifier. On finger up the pixel under the position is sent to onColorSelected, and
 * reset then hides the view and drops the bitmap state.
 */
package com.pelnodor.luma.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.luma_touch.lumafusion.edu.R
import extensions.dpToPx

class PipetteView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private var sourceBitmap: Bitmap? = null
    private var position: PointF? = null
    /**
     * Holds position minus the touch point at down; adding it to each move keeps the magnifier at
     * the same distance from the finger instead of jumping under it.
     */
    private var dragOffset: PointF? = null
    private var zoomBitmap: Bitmap? = null
    private val magnifierSize = context.dpToPx(160)
    private val sampleSize = context.dpToPx(20)
    private val innerStrokeWidth = context.dpToPx(2).toFloat()
    private val outerStrokeWidth = context.dpToPx(4).toFloat()
    private val outlineStrokePaint = Paint().apply {
        color = context.getColor(R.color.yellow)
        style = Paint.Style.STROKE
    }
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val magnifierRect = Rect()
    private val sampleRect = Rect()
    var onColorSelected: ((Int) -> Unit)? = null

    init {
        visibility = GONE
    }

    /**
     * A null value only clears position; the rects, fill colour and zoomBitmap keep their last
     * values. Example: with a sampleSize of 40 px and position (100, 100), sampleRect becomes
     * 80,80 to 120,120, and magnifierRect is the same kind of square sized by magnifierSize.
     */
    private fun setCurrentPosition(value: PointF?) {
        position = value
        position?.let { position ->
            magnifierRect.set(
                (position.x - magnifierSize / 2).toInt(),
                (position.y - magnifierSize / 2).toInt(),
                (position.x + magnifierSize / 2).toInt(),
                (position.y + magnifierSize / 2).toInt()
            )
            sampleRect.set(
                (position.x - sampleSize / 2).toInt(),
                (position.y - sampleSize / 2).toInt(),
                (position.x + sampleSize / 2).toInt(),
                (position.y + sampleSize / 2).toInt()
            )
            sourceBitmap?.let {
                // Bounds exclude x equal to the width, which getPixel cannot read; MOVE clamps to
                // width minus 1, but DOWN and the centre start are not clamped.
                if (position.x >= 0 && position.y >= 0 && position.x < it.width && position.y < it.height) {
                    fillPaint.color = it.getPixel(position.x.toInt(), position.y.toInt())
                }
            }
            // Each update creates a new ARGB_8888 bitmap the size of sampleRect, copies the source
            // region into it and replaces zoomBitmap.
            sourceBitmap?.let { bitmap ->
                val subImage =
                    Bitmap.createBitmap(sampleRect.width(), sampleRect.height(), Bitmap.Config.ARGB_8888)
                Canvas(subImage).drawBitmap(
                    bitmap,
                    sampleRect,
                    Rect(0, 0, sampleRect.width(), sampleRect.height()),
                    null
                )
                zoomBitmap = subImage
            }
        }
    }

    fun reset() {
        sourceBitmap = null
        // The stale rects are harmless because onDraw draws nothing while sourceBitmap is null.
        setCurrentPosition(null)
        dragOffset = null
        zoomBitmap = null
        visibility = GONE
    }

    fun setSourceBitmap(bitmap: Bitmap) {
        sourceBitmap = bitmap
        visibility = VISIBLE
        setCurrentPosition(PointF(bitmap.width / 2f, bitmap.height / 2f))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        sourceBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            if (zoomBitmap != null) {
                canvas.drawBitmap(zoomBitmap!!, null, magnifierRect, null)
            }
            // Both squares share the same centre, so the filled sample box covers the middle of
            // the zoomed image with the picked colour.
            canvas.drawRect(sampleRect, fillPaint)
            outlineStrokePaint.strokeWidth = innerStrokeWidth
            canvas.drawRect(magnifierRect, outlineStrokePaint)
            outlineStrokePaint.strokeWidth = outerStrokeWidth
            canvas.drawRect(sampleRect, outlineStrokePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch inside the magnifier leaves it in place and only records the offset, so
                // it can be dragged without jumping.
                if (magnifierRect.contains(event.x.toInt(), event.y.toInt())) {
                    position?.let {
                        dragOffset = PointF(it.x - event.x, it.y - event.y)
                    }
                } else {
                    // Place the magnifier above the touch point
                    setCurrentPosition(
                        PointF(
                            event.x,
                            event.y - (magnifierSize / 1.5f)
                        )
                    )
                    // Example: with a magnifierSize of 480 px the centre sits 320 px above the
                    // finger, and dragOffset becomes (0, -320).
                    position?.let {
                        dragOffset = PointF(it.x - event.x, it.y - event.y)
                    }
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Without a source bitmap both limits are 0, so coerceAtMost(-1) followed by
                // coerceAtLeast(0) pins the point to 0.
                val maxWidth = sourceBitmap?.width?.toFloat() ?: 0f
                val maxHeight = sourceBitmap?.height?.toFloat() ?: 0f
                setCurrentPosition(
                    PointF(
                        (event.x + (dragOffset?.x ?: 0f)).coerceAtMost(maxWidth - 1f).coerceAtLeast(0f),
                        (event.y + (dragOffset?.y ?: 0f)).coerceAtMost(maxHeight - 1f).coerceAtLeast(0f)
                    )
                )
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP -> {
                // The bounds are checked again because a down placement above the finger can lie
                // outside the bitmap; in that case no colour is reported, but reset still runs.
                sourceBitmap?.let { bitmap ->
                    position?.let { position ->
                        if (position.x >= 0 && position.y >= 0 && position.x < bitmap.width && position.y < bitmap.height) {
                            val pixel = bitmap.getPixel(position.x.toInt(), position.y.toInt())
                            onColorSelected?.invoke(pixel)
                        }
                    }
                }
                reset()
                return true
            }
        }
        // Actions other than down, move and up, such as cancel, fall through to the default View
        // handling.
        return super.onTouchEvent(event)
    }
}
