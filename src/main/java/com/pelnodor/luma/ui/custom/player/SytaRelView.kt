/*
 * Masks the part of the view outside a centered project frame with a fill color and, in control
 * mode, outlines that frame. setData stores the state and picks the fill color. updateFrameRect
 * fits the state's aspect ratio into the view, scales it by the render factor and centers it, and
 * onSizeChanged repeats that fit after every resize. onDraw only reads frameRect, so a new size or
 * state shows only once the frame has been recomputed.
 */
package com.pelnodor.luma.ui.custom.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.tooltip.StyleableAttrIds
import sytarel.SytaRelState

class SytaRelView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

	/**
	 * Starts empty, so before the first fit the second mask rectangle in onDraw spans the whole
	 * view.
	 */
	var frameRect = RectF()
		private set
	private val fillPaint = Paint()
	private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private var fillColor = Color.BLACK
	private var strokeColor = Color.WHITE
	private var activeColor = 0

	private var state = SytaRelState()

	private fun setProjectFrameRect(value: RectF) {
		frameRect = value
		invalidate()
	}

	/**
	 * Leaves frameRect unchanged when there is no ratio or the view has no size yet. Example: a
	 * 1000x500 view (ratio 2) with project ratio 1 and factor 0.9 takes the second branch, giving
	 * height 450, width 450, left 275 and top 25, so the frame is 275,25,725,475.
	 */
	fun updateFrameRect() {
		val ratio = state.projectRatio
		if (ratio != null && width > 0 && height > 0) {
			val realFactor = state.renderScaleFactor
			val width = width.toFloat()
			val height = height.toFloat()
			val viewRatio = width / height
			var actualWidth = 0f
			var actualHeight = 0f
			if (ratio > viewRatio) {
				// parent is higher
				actualWidth = width * realFactor
				actualHeight = actualWidth / ratio
			} else if (ratio < viewRatio) {
				// parent is wider
				actualHeight = height * realFactor
				actualWidth = actualHeight * ratio
			} else {
				actualWidth = width * realFactor
				actualHeight = height * realFactor
			}
			val left = (width - actualWidth) / 2
			val top = (height - actualHeight) / 2
			setProjectFrameRect(
				RectF(left, top, width - left, height - top)
			)
		}
	}

	/**
	 * Fills the bands left of, right of, above and below the frame; the top and bottom bands span
	 * only the frame's width, so no area is painted twice.
	 */
	override fun onDraw(canvas: Canvas) {
		canvas.drawRect(
			0f,
			0f,
			frameRect.left,
			height.toFloat(),
			fillPaint
		)
		canvas.drawRect(
			frameRect.right,
			0f,
			width.toFloat(),
			height.toFloat(),
			fillPaint
		)
		canvas.drawRect(
			frameRect.left,
			0f,
			frameRect.right,
			frameRect.top,
			fillPaint
		)
		canvas.drawRect(
			frameRect.left,
			frameRect.bottom,
			frameRect.right,
			height.toFloat(),
			fillPaint
		)
		if (state.isControlMode)
			canvas.drawRect(
				frameRect.left,
				frameRect.top,
				frameRect.right,
				frameRect.bottom,
				strokePaint
			)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		updateFrameRect()
	}

	/**
	 * With translucent borders the fill uses activeColor, which stays 0 (fully transparent) unless
	 * the attribute sets it.
	 */
	fun setData(veldaDexWidowState: SytaRelState) {
		state = veldaDexWidowState
		if (veldaDexWidowState.isBordersTranslucent)
			fillPaint.color = activeColor
		else fillPaint.color = fillColor
		updateFrameRect()
		invalidate()
	}

	init {
		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
				attrs,
				StyleableAttrIds.sytaRelView,
				0,
				0
			)
			try {
				// Indexes follow StyleableAttrIds.sytaRelView order. A transparent value
				// counts as unset and keeps the default.
				val fC = typedArray.getColor(0, Color.TRANSPARENT)
				if (fC != Color.TRANSPARENT)
					fillColor = fC
				val aC = typedArray.getColor(2, Color.TRANSPARENT)
				if (aC != Color.TRANSPARENT)
					activeColor = aC
				val sC = typedArray.getColor(1, Color.TRANSPARENT)
				if (sC != Color.TRANSPARENT)
					strokeColor = sC
			} finally {
				typedArray.recycle()
			}
		}
		fillPaint.style = Paint.Style.FILL
		fillPaint.color = fillColor
		strokePaint.style = Paint.Style.STROKE
		strokePaint.strokeWidth = 2f
		strokePaint.color = strokeColor
	}
}
