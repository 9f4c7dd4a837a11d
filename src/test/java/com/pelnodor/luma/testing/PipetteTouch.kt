@file:JvmName("PipetteTouch")

package com.pelnodor.luma.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.pelnodor.luma.ui.custom.PipetteView
import extensions.dpToPx
import java.time.Duration
import kotlin.math.abs
import org.robolectric.Shadows.shadowOf

/**
 * The open pipette (the screen it captured, drawn under it; the test class runs with native graphics so the capture
 * holds the screen's pixels) touched as a user picks a colour with it: the finger goes down below a shown pixel that
 * [wanted] accepts, inside a patch of that colour away from the magnifier, so that the sample square the pipette places
 * above the finger lies over that pixel, and lifts there. Returns the colour under the sample square.
 */
fun PipetteView.pickShownColour(wanted: (Int) -> Boolean): Int {
    val deadline = System.currentTimeMillis() + 60_000
    while ((!isShown || width == 0) && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    val shown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    val lift = context.dpToPx(160) / 1.5f
    val magnifier = context.dpToPx(160) / 2 + 2
    fun nearMagnifier(x: Float, y: Float) = abs(x - width / 2f) <= magnifier && abs(y - height / 2f) <= magnifier
    fun patch(x: Int, y: Int) = (-2..2).all { dx -> (-2..2).all { dy -> shown.getPixel(x + dx, y + dy) == shown.getPixel(x, y) } }
    for (y in 2 until height - 2) for (x in 2 until width - 2) {
        val colour = shown.getPixel(x, y)
        if (!wanted(colour) || y + lift >= height - 1 || nearMagnifier(x + 0.5f, y + 0.5f) || nearMagnifier(x + 0.5f, y + 0.5f + lift) || !patch(x, y)) continue
        val down = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x + 0.5f, y + 0.5f + lift, 0))
        dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + 0.5f, y + 0.5f + lift, 0))
        return colour
    }
    throw AssertionError("no shown colour to pick")
}
