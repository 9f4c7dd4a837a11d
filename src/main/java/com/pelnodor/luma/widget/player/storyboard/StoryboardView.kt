/*
 * Draws a horizontal strip of thumbnail bitmaps at a fixed height taken from a dimension resource,
 * with each thumb placed right after the one before it. When the caching attribute is on,
 * setThumbs first renders the current content into an offscreen snapshot. onDraw then paints that
 * snapshot under the new thumbs, clipped to their combined width. Width changes are debounced
 * through a Timer that reports the size after 100 ms, and detaching cancels any pending report.
 */
package com.pelnodor.luma.widget.player.storyboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.luma_touch.lumafusion.edu.R
import app.volume.ChainTextStyleables
import java.util.Timer
import kotlin.concurrent.schedule

class StoryboardView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, 0) {
    /**
     * Read once, on first measure, and used as the content height before padding is added.
     */
    private val viewHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.thumb_storyboard_height)
    }
    private var resizeTimer: Timer? = null

    private val thumbs = mutableListOf<Bitmap>()
    private val paint = Paint().apply { isAntiAlias = true }
    private var snapshot: Bitmap? = null
    var onSizeChanged: ((Int, Int) -> Unit)? = null
    private val cacheEnabled: Boolean

    fun setThumbs(thumbList: List<Bitmap>) {
        // Drawing into the bitmap runs onDraw while the old thumbs are still in the list, so the
        // snapshot holds what was on screen before the swap. The size check skips this before
        // layout, when width or height is still zero.
        if (cacheEnabled && width > 0 && height > 0) {
            snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                draw(Canvas(it))
            }
        }
        thumbs.clear()
        thumbs.addAll(thumbList)
        invalidate()
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, ChainTextStyleables.ratingAttrs, 0, 0
        )
        // Reads index 0 of ratingAttrs and falls back to false when it is absent; the finally
        // block recycles the array even if the read throws.
        cacheEnabled = try {
            typedArray.getBoolean(0, false)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        resizeTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * The cached snapshot is drawn first, only across the span the thumbnails cover, then
     * thumbnails are laid left to right from x = 0, each
     * advanced by its own bitmap width; two 120-pixel thumbs land at 0 and 120.
     */
    override fun onDraw(canvas: Canvas) {
        if (cacheEnabled) {
            snapshot?.let {
                val covered = thumbs.sumOf { thumb -> thumb.width }.toFloat()
                canvas.save()
                canvas.clipRect(0f, 0f, covered, height.toFloat())
                canvas.drawBitmap(it, 0f, 0f, null)
                canvas.restore()
            }
        }
        var x = 0f
        thumbs.forEach { thumb ->
            canvas.drawBitmap(thumb, x, 0f, paint)
            x += thumb.width
        }
        super.onDraw(canvas)
        canvas.save()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val requestedWidth = paddingRight + paddingLeft + suggestedMinimumWidth
        val requestedHeight = paddingTop + paddingBottom + viewHeight

        val widthSize = resolveSizeAndState(requestedWidth, widthMeasureSpec, 1)
        val heightSize = resolveSizeAndState(requestedHeight, heightMeasureSpec, 1)

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Height-only changes send nothing. Each width change cancels the pending task, so widths
        // 300 then 310 within 100 ms give a single call with 310. The callback runs on the Timer's
        // own thread, not the UI thread.
        if (w != oldw) {
            // Debounce width changes before notifying the listener
            resizeTimer?.cancel()
            resizeTimer = Timer().apply {
                schedule(100L) {
                    onSizeChanged?.invoke(w, h)
                }
            }
        }
    }

}
