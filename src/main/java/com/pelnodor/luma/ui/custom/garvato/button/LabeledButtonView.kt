package com.pelnodor.luma.ui.custom.garvato.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.garvato.AnimationEnableCoroutine
import app.ui.garvato.ButtonStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * An editor button of the clip editor toolbar: its label (the content description) shows under the icon while the
 * button is selected, growing to 16 dp on selection and shrinking to 0 on deselection (ButtonStateCoroutine's steps,
 * once AnimationEnableCoroutine has enabled animation after the button is attached); a dot in its top-right corner
 * marks that the clip's effect of that editor has key points.
 */
class LabeledButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var hasKeyPoints = false

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2882E8") }

    @JvmField val label: String = contentDescription?.toString().orEmpty()

    @JvmField val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    @JvmField var labelSizeDp = 0f

    @JvmField var labelHalfWidth = 0f

    private var animationEnabled = false

    private var scope: CoroutineScope? = null

    private var sizeJob: Job? = null

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        val changed = selected != isSelected
        super.setSelected(selected)
        if (!changed) return
        sizeJob?.cancel()
        val scope = scope
        if (animationEnabled && scope != null) {
            sizeJob = scope.launch { ButtonStateCoroutine(selected, this@LabeledButtonView) }
        } else {
            labelSizeDp = if (selected) 16f else 0f
            labelPaint.textSize = computeTextSize(this)
            labelHalfWidth = labelPaint.measureText(label) / 2
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            it.launch { AnimationEnableCoroutine(this@LabeledButtonView) }
        }
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        scope = null
        animationEnabled = false
        super.onDetachedFromWindow()
    }

    fun setHasKeyPoints(hasKeyPoints: Boolean) {
        if (this.hasKeyPoints != hasKeyPoints) {
            this.hasKeyPoints = hasKeyPoints
            invalidate()
        }
    }

    fun getHasKeyPoints(): Boolean = hasKeyPoints

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (labelSizeDp > 0f) canvas.drawText(label, width / 2f - labelHalfWidth, height - labelPaint.descent(), labelPaint)
        if (hasKeyPoints) {
            val radius = minOf(width, height) * 0.08f
            canvas.drawCircle(width - radius * 2f, radius * 2f, radius, dotPaint)
        }
    }

    companion object {
        /** The label's text size in pixels for its size in dp. */
        @JvmStatic fun computeTextSize(button: LabeledButtonView): Float = button.labelSizeDp * button.resources.displayMetrics.density
    }
}
