/*
 * Custom view that draws a rotary drum and holds its angle as a float bounded by minValue and
 * maxValue. Drawing goes to a RotatorDrawState and touch handling to a RotatorGestureListener, and
 * both are constructed with this view. Every write through radiansAngle redraws the view and
 * reports through onRotationChanged. setDragging reports onDraggingStopped when dragging ends. The
 * angle survives recreation through RotatorSavedState.
 */
package com.pelnodor.luma.ui.custom.rotator

import android.content.Context
import android.graphics.Canvas
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.luma_touch.lumafusion.edu.R
import kotlin.math.min
import rotator.RotatorDrawState
import rotator.RotatorGestureListener
import rotator.RotatorSavedState
import selection.ListFactoryHelper

class RotatorView @JvmOverloads constructor(c: Context, attrs: AttributeSet?) : View(c, attrs) {
   private val painter = RotatorDrawState(this)
   private val touchHandler = RotatorGestureListener(this)

   private var currentAngle = 0f

   var radiansAngle: Float
       get() = currentAngle
       set(value) {
          var constraint = value
          // A value at or beyond either bound leaves currentAngle unchanged, ends dragging and
          // cancels any pending settle. A value inside the range is stored as given. With a range
          // of 0 to 10, 4.2 is stored, while 10 or -1 keeps the old angle.
          val setToZero = value >= maxValue || value <= minValue

          if (setToZero) {
             setDragging(false)
             touchHandler.cancelSettle()
          }
          if (!setToZero) {
             when {
                value <= minValue -> constraint = minValue
                value >= maxValue -> constraint = maxValue
             }
             currentAngle = constraint
          }
          invalidate()
          // Fires on every write, including a rejected one, and reports the angle actually held.
          onRotationChanged?.invoke(radiansAngle)
       }

   override fun onSaveInstanceState() =
      RotatorSavedState(super.onSaveInstanceState(), radiansAngle)

   override fun onRestoreInstanceState(state: Parcelable) {
      if (state is RotatorSavedState) {
         super.onRestoreInstanceState(state.superState)
         // Restores the angle directly, which skips the range check and the rotation callback.
         currentAngle = state.angle
         invalidate()
      } else super.onRestoreInstanceState(state)
   }

   override fun onDetachedFromWindow() {
      touchHandler.cancelSettle()
      super.onDetachedFromWindow()
   }

   /**
    * Sets up normal drum color
    * @param color Color to set
    */
   fun setNormalColor(@ColorInt color: Int) {
      painter.markerColor = color
      invalidate()
   }

   /**
    * Sets up active drum color
    * @param color Color to set
    */
   fun setActiveColor(@ColorInt color: Int) {
      painter.color = color
      invalidate()
   }

   /**
    * Sets up drum marked count
    * @param count Markers count
    */
   fun setMarksCount(count: Int) {
      painter.markerIndex = count
      // Stores 1 + count/2 in textColor and sizes sinValues and cosValues to that length. By
      // integer division, both 40 and 41 marks give 21.
      val alphaIndex = 1 + count / 2
      painter.textColor = alphaIndex
      painter.sinValues = FloatArray(alphaIndex)
      painter.cosValues = FloatArray(alphaIndex)
      invalidate()
   }

   override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      val w = resolveMeasureSpec(widthMeasureSpec, 200)
      val h = resolveMeasureSpec(heightMeasureSpec, 15)
      super.onMeasure(w, h)
   }

   override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
      with(painter) {
         // Kotlin's indexed set calls RectF.set(left, top, right, bottom). Both side edges sit at
         // half the painter's view width, and the rect runs from the top padding to the height
         // minus the bottom padding. With height 100 and paddings of 10, it spans 10 to 90, so
         // startAngle becomes 80 and endAngle becomes 10.
         arcRect[view.width / 2F, view.paddingTop.toFloat(), view.width / 2F] = view.height - view.paddingBottom.toFloat()
         startAngle = arcRect.height()
         endAngle = arcRect.top
      }
   }

   var maxValue = 10f
      set(value) {
         field = value
         invalidate()
      }
   var minValue = 0f
      set(value) {
         field = value
         invalidate()
      }

   /**
    * An EXACTLY spec is returned unchanged. Otherwise, the size from
    * ListFactoryHelper.resolveDimension is used as is under UNSPECIFIED, or capped by the parent's
    * limit under AT_MOST, and is returned as EXACTLY. For example, an AT_MOST limit of 150 with a
    * resolved size of 300 gives EXACTLY 150.
    */
   private fun resolveMeasureSpec(value: Int, dimenRes: Int): Int {
      val mode = MeasureSpec.getMode(value)
      if (mode == MeasureSpec.EXACTLY) return value
      val size2 = ListFactoryHelper.resolveDimension(context, dimenRes)
      val resultSize = if (mode == MeasureSpec.UNSPECIFIED) size2 else min(size2, MeasureSpec.getSize(value))
      return MeasureSpec.makeMeasureSpec(resultSize, MeasureSpec.EXACTLY)
   }

   override fun onDraw(canvas: Canvas) {
      painter.onDraw(canvas)
   }

   init {
      if (attrs != null) {
         val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RotatorView, 0, 0)
         try {
            with(typedArray) {
               setMarksCount(getInteger(1, 40))
               getColor(4, ContextCompat.getColor(context, R.color.rotator_drum_default))
                       .takeUnless { it == 0 }?.let(::setNormalColor)
               getColor(0, ContextCompat.getColor(context, R.color.rotator_drum_scroll))
                       .takeUnless { it == 0 }?.let(::setActiveColor)
               minValue = getFloat(3, 0f)
               maxValue = getFloat(2, 10f)
            }
         } finally {
            typedArray.recycle()
         }
      }
   }

   /**
    * Returns active drum color
    * @return color value
    */
   val activeColor: Int
      get() = painter.color
   /**
    * Returns drum markers count
    * @return markers count
    */
   val marksCount: Int
      get() = painter.markerIndex
   /**
    * Returns normal drum color
    * @return color value
    */
   val normalColor: Int
      get() = painter.markerColor

   /**
    * Changes a dragging state and invalidates the view
    * @param dragged A dragging state
    */
   fun setDragging(dragged: Boolean) {
      // Before the view is attached, the call is ignored, so neither the dragging state nor the
      // callback changes.
      if (!isAttachedToWindow) {
         return
      }
      with(painter) {
         // Only the change from dragging to not dragging is reported, so repeated calls with false
         // fire the callback once.
         if (!dragged && this.snapping != dragged) {
            onDraggingStopped?.invoke(this@RotatorView.radiansAngle)
         }
         this.snapping = dragged
         invalidate()
      }
   }

   override fun onTouchEvent(event: MotionEvent): Boolean {
      when (event.action) {
         // Asks the ancestors from the grandparent up to stop intercepting once a touch starts,
         // and lifts that request when the finger is raised.
         MotionEvent.ACTION_DOWN -> parent?.parent?.requestDisallowInterceptTouchEvent(true)
         MotionEvent.ACTION_UP -> parent?.parent?.requestDisallowInterceptTouchEvent(false)
      }
      touchHandler.processTouch(event)
      // Always consumes the event, so this view receives the rest of each gesture that starts on
      // it.
      return true
   }

   var onRotationChanged: ((Float) -> Unit)? = null
   var onDraggingStopped: ((Float) -> Unit)? = null
}

/**
 * Draws the rotator: the upper half-arc inside arcRect in the active colour, a stroke of the padding's
 * width. No file shows the marks' or the marker's drawing, so only the arc is drawn.
 */
private fun rotator.RotatorDrawState.onDraw(canvas: Canvas) {
    paint.color = color
    paint.style = android.graphics.Paint.Style.STROKE
    paint.strokeWidth = padding.toFloat()
    // useCenter is false, so only the curve is stroked, with no lines drawn to the centre.
    canvas.drawArc(arcRect, 180f, 180f, false, paint)
}
