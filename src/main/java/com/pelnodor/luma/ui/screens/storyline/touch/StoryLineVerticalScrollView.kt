/*
 * A vertical ScrollView whose touch handling is shared with an optional StoryLineTouchHelper. When
 * there is no helper, or its scrollEnabled is false, it acts as a plain ScrollView. Otherwise
 * every intercepted event is reported through trackTouch. A one-finger move after a horizontal
 * drag has started is taken from the children, unless a lasso has started. In onTouchEvent the
 * helper's result picks the return value, while the ScrollView's own handling still runs.
 */
package com.pelnodor.luma.ui.screens.storyline.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import app.storyline2.StoryLineTouchHelper
import app.storyline2.TouchEventResult

import motion.ViewFinder

class StoryLineVerticalScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var storyLineTouchHelper: StoryLineTouchHelper? = null

    override fun onGenericMotionEvent(ev: MotionEvent?): Boolean {
        // Hover moves are consumed; of the scroll events only a plain vertical one reaches the ScrollView.
        if (ev != null && (ev.actionMasked == MotionEvent.ACTION_HOVER_MOVE || ev.actionMasked == MotionEvent.ACTION_SCROLL)) {
            return if (ev.actionMasked == MotionEvent.ACTION_SCROLL) {
                if (!ViewFinder.isZoomScroll(ev) && ViewFinder.isVerticalScroll(ev) && !ViewFinder.isHorizontalScroll(ev)) {
                    super.onGenericMotionEvent(ev)
                } else false
            } else false
        }
        return super.onGenericMotionEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A disabled view intercepts everything, so its children get no events; onTouchEvent
        // likewise consumes them.
        if (!this.isEnabled) return true
        val stylineTouchDispatchEvent = storyLineTouchHelper
        if (stylineTouchDispatchEvent != null && !stylineTouchDispatchEvent.scrollEnabled) return super.onInterceptTouchEvent(ev)
        stylineTouchDispatchEvent?.trackTouch(this, ev)
        // Only moves can be intercepted; downs, ups and other actions stay with the children.
        if (ev == null || ev.action != MotionEvent.ACTION_MOVE) return false
        val touchHelper = storyLineTouchHelper
        if (ev.pointerCount == 1 && touchHelper != null && touchHelper.horizontalDragStarted) {
            if (touchHelper.lassoStarted) return false
            // Replaying the move as a down lets the ScrollView start its drag state at this point.
            // The action is then set back, because the same event object continues through
            // dispatch.
            ev.action = MotionEvent.ACTION_DOWN
            super.onInterceptTouchEvent(ev)
            super.onTouchEvent(ev)
            ev.action = MotionEvent.ACTION_MOVE
            return true
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!this.isEnabled) return true
        val stylineTouchDispatchEvent = storyLineTouchHelper
        if (stylineTouchDispatchEvent != null && !stylineTouchDispatchEvent.scrollEnabled) return super.onTouchEvent(ev)
        return stylineTouchDispatchEvent?.run {
            // Every branch still calls super.onTouchEvent, so the scroll state keeps up with the
            // gesture whatever the helper decides.
            when (onTouchEvent(this@StoryLineVerticalScrollView, ev)) {
                TouchEventResult.DEFAULT_EVENT_FOR_VIEW -> {
                    // A one-finger up on the default path also disables the helper's horizontal
                    // scroll view and reports the touch-up to its view model.
                    if (ev != null && ev.action == MotionEvent.ACTION_UP && ev.pointerCount == 1) {
                        horizontalScrollView.isEnabled = false
                        viewModel.onTouchUp()
                    }
                    super.onTouchEvent(ev)
                }
                TouchEventResult.RETURN_TRUE -> {
                    super.onTouchEvent(ev)
                    true
                }
                TouchEventResult.RETURN_FALSE -> {
                    super.onTouchEvent(ev)
                    false
                }
            }
        } ?: super.onTouchEvent(ev)
    }

}
