package com.pelnodor.luma.widget.filters

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Touch handler of the filter sliders. A touch runs [onTouchStart], is handed on to [onTouch] and
 * ends with [onTouchEnd] unless [onTouch] took it. While [modeProvider] answers 1, a second tap that comes within
 * [doubleTapDelayMs] of the first one's release is a double tap: it runs [onDoubleTap], the rest
 * of that touch is not handed on, and its release runs [onDoubleTapEnd].
 */
class DoubleTapGestureHandler(
    context: Context,
    private val modeProvider: () -> Int,
    private val onTouchStart: () -> Unit,
    private val onTouchEnd: () -> Unit,
    private val onDoubleTap: () -> Unit,
    private val onTouch: (MotionEvent) -> Boolean,
    private val onDoubleTapEnd: () -> Unit,
) {
    /**
     * The form the volume and pan sliders use: a double tap runs [onResetStart], hands
     * [resetValue]'s value to [onReset] and ends with [onResetEnd]; every other touch is left to
     * the seek bar (onTouchEvent answers false for it).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        context: Context,
        resetValue: SliderResetValue,
        onTouchStart: () -> Unit,
        onTouchEnd: () -> Unit,
        onResetStart: () -> Unit,
        onReset: (Nothing) -> Unit,
        onResetEnd: () -> Unit,
    ) : this(
        context,
        { 1 },
        onTouchStart,
        onTouchEnd,
        {
            onResetStart()
            (onReset as (Any) -> Unit).invoke(resetValue.value)
        },
        { false },
        onResetEnd,
    )

    var doubleTapDelayMs: Int = ViewConfiguration.getDoubleTapTimeout()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Release time of the last touch that was a tap (no move past the slop); -1 when there is none.
    private var lastTapUpTime = -1L
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var inDoubleTap = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                val sinceLastTap = event.eventTime - lastTapUpTime
                if (modeProvider() == 1 && lastTapUpTime >= 0 && sinceLastTap <= doubleTapDelayMs) {
                    lastTapUpTime = -1L
                    inDoubleTap = true
                    onDoubleTap()
                    return true
                }
                onTouchStart()
                return onTouch(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) {
                    moved = true
                }
                return if (inDoubleTap) true else onTouch(event)
            }
            MotionEvent.ACTION_UP -> {
                if (inDoubleTap) {
                    inDoubleTap = false
                    onDoubleTapEnd()
                    return true
                }
                lastTapUpTime = if (moved) -1L else event.eventTime
                val handled = onTouch(event)
                // A touch the seek bar took ends with its own stop callback; a second end would store the value twice.
                if (!handled) onTouchEnd()
                return handled
            }
            MotionEvent.ACTION_CANCEL -> {
                lastTapUpTime = -1L
                if (inDoubleTap) {
                    inDoubleTap = false
                    onDoubleTapEnd()
                    return true
                }
                val handled = onTouch(event)
                if (!handled) onTouchEnd()
                return handled
            }
            else -> return if (inDoubleTap) true else onTouch(event)
        }
    }
}
