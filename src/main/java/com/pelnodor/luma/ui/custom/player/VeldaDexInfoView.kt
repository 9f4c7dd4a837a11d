/*
 * Shows a small panel of values for the current transform, with one layout group each for motion,
 * rotation, scale and crop. Assigning veldaDexInfo fills in the matching group's text and fades
 * that group in while hiding the others. Assigning Identity fades out the previous transform's
 * group after a one second delay. currentAnimation holds a pending fade-out, and showGroup and
 * hideGroup first detach its listener so an older fade-out's listener is no longer called. The
 * owner places the panel through topMargin and learns of resizes through onSizeChanged.
 */
package com.pelnodor.luma.ui.custom.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import app.model.transform.Crop
import app.model.transform.Identity
import app.model.transform.Motion
import app.model.transform.Rotation
import app.model.transform.Scale
import app.model.transform.Transform
import app.timeline.VeldaDexAnimationListener
import binding.FrameFitInfoViewBinding
import com.luma_touch.lumafusion.edu.R
import util.round

class VeldaDexInfoView
(context: Context, attrs: AttributeSet?) :
	RelativeLayout(context, attrs, 0) {

	private val binding = FrameFitInfoViewBinding.inflate(LayoutInflater.from(context), this)
	var veldaDexInfo: Transform = Identity.INSTANCE
		set(value) {
			// Reads field before it is replaced at the end, so the hide targets the group of the
			// transform shown until now.
			if (value == Identity.INSTANCE) when (field) {
				is Motion -> hideGroup(binding.motionLayout)
				is Rotation -> hideGroup(binding.rotationLayout)
				is Scale -> hideGroup(binding.scaleLayout)
				is Crop -> hideGroup(binding.cropLayout)
			}
			when (value) {
				is Motion -> {
					showGroup(binding.motionLayout)
					binding.tvMotionX.text = resources.getString(R.string.frame_fit_info__motionX, round(1, value.x).toString())
					binding.tvMotionY.text = resources.getString(R.string.frame_fit_info__motionY, round(1, value.y).toString())
				}
				is Rotation -> {
					showGroup(binding.rotationLayout)
					binding.tvRotation.text = resources.getString(R.string.frame_fit_info__rotation, round(1, value.angle).toString())
				}
				is Scale -> {
					showGroup(binding.scaleLayout)
					binding.tvScaleW.text = resources.getString(R.string.frame_fit_info__scale_w, round(1, value.width).toString())
					binding.tvScaleH.text = resources.getString(R.string.frame_fit_info__scale_h, round(1, value.height).toString())
				}
				is Crop -> {
					showGroup(binding.cropLayout)
					binding.tvCropL.text = resources.getString(
						R.string.frame_fit_info__crop_l,
						round(1, value.left).toString()
					)
					binding.tvCropT.text = resources.getString(
						R.string.frame_fit_info__crop_t,
						round(1, value.top).toString()
					)
					binding.tvCropR.text = resources.getString(
						R.string.frame_fit_info__crop_r,
						round(1, value.right).toString()
					)
					binding.tvCropB.text = resources.getString(
						R.string.frame_fit_info__crop_b,
						round(1, value.bottom).toString()
					)
				}
			}
			field = value
		}

	@JvmField var currentAnimation: AlphaAnimation? = null

	private fun getViewList(): List<View> = listOf(
		binding.motionLayout,
		binding.rotationLayout,
		binding.scaleLayout,
		binding.cropLayout
	)

	fun showGroup(group: ViewGroup) {
		currentAnimation?.setAnimationListener(null)
		// Only for a hidden group: the other groups are cut off at once, including any running
		// fade-out, and this one fades in over 300 ms; currentAnimation is left null afterwards,
		// so a fade-in is never treated as pending.
		if (group.visibility != View.VISIBLE) {
			for (view in getViewList().filter { it != group }) {
				view.clearAnimation()
				view.visibility = View.GONE
			}
			group.visibility = View.VISIBLE
			group.clearAnimation()
			val animation = AlphaAnimation(0f, 1f).apply { duration = 300 }
			currentAnimation = animation
			group.startAnimation(animation)
			currentAnimation = null
		} else
			currentAnimation?.let {
				currentAnimation = null
				group.clearAnimation()
				group.alpha = 1f
			}
	}

	fun hideGroup(group: ViewGroup) {
		currentAnimation?.setAnimationListener(null)
		group.clearAnimation()
		val animation = AlphaAnimation(1f, 0f).apply {
			// Waits 1000 ms before a 300 ms fade, so a transform shown within that second can
			// still cancel it through showGroup.
			startOffset = 1000
			duration = 300
			setAnimationListener(VeldaDexAnimationListener(group, this@VeldaDexInfoView))
		}
		currentAnimation = animation
		group.startAnimation(animation)
	}

	var onSizeChanged: (() -> Unit)? = null

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		onSizeChanged?.invoke()
	}

	var topMargin = 0
		set(value) {
			// keeps the bottom edge of the view 12px above the given margin
			translationY = (value - height - 12).toFloat()
			field = value
		}
}
