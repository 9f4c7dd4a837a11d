/*
 * Builds the trimming control by inflating a layout that holds start, end and middle thumbs,
 * background views, markers and a clip-parts strip, then styles them from XML attributes. Touch
 * handling goes to TrimTouchListener instances attached in init, one for the whole view and one
 * for each thumb, each given its own integer. The thumbs, dragAnchor and callbacks are public. The
 * mode setter switches which markers show, and setClipParts forwards fractional ranges to the
 * embedded ClipPartsView.
 */
package com.pelnodor.luma.widget.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Group
import com.luma_touch.lumafusion.edu.R
import trim.TrimMode
import trim.TrimTouchListener

/**
 * Вью, которое используется для управления триммированием клипа.
 *
 * @constructor создание вью
 */
@SuppressLint("ClickableViewAccessibility")
class TrimView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(
    context,
    attrs,
    0
) {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.trim_view, this, true)

    val startThumb: ImageView = view.findViewById(R.id.startThumb)
    val endThumb: ImageView = view.findViewById(R.id.endThumb)
    val middleThumb: ImageView = view.findViewById(R.id.middleThumb)

    val startBg: View = view.findViewById(R.id.startBg)
    val endBg: View = view.findViewById(R.id.endBg)

    val markersGroup: Group = view.findViewById(R.id.markersGroup)
    val slipTrimMarker: View = view.findViewById(R.id.slipTrimMarker)

    val clipPartsView: ClipPartsView = view.findViewById(R.id.clipPartsView)

    /**
     * Мод управления триммированием.
     */
    var mode: TrimMode = TrimMode.Normal
        set(value) {
            field = value

            // Normal shows markersGroup and hides slipTrimMarker, SlipTrim does the reverse, and
            // any other mode shows both.
            markersGroup.visibility = if (value == TrimMode.SlipTrim) INVISIBLE else VISIBLE
            slipTrimMarker.visibility = if (value == TrimMode.Normal) INVISIBLE else VISIBLE
        }

    /**
     * Эта переменная определяет, назначаются ли вью обработчики касаний.
     */
    var touchable: Boolean = true

    /**
     * Внешнее событие, которое должно быть вызвано, когда палец начал драг маркера триммирования.
     */
    var onStartDrag: (() -> Unit)? = null

    /**
     * Внешнее событие, которое должно быть вызвано, когда палец завершил драг маркера триммирования.
     */
    var onEndDrag: (() -> Unit)? = null

    /**
     * Внешнее событие, которое вызывается для изменения значения маркера начала триммирования.
     */
    var onTrimStart: ((value: Long) -> Unit)? = null

    /**
     * Внешнее событие, которое вызывается для изменения значения маркера конца триммирования.
     */
    var onTrimEnd: ((value: Long) -> Unit)? = null

    /**
     * Внешнее событие, которое вызывается для сдвига маркера или всего вью.
     */
    var onShift: ((value: Float) -> Unit)? = null

    var onDoubleTap: (() -> Unit)? = null

    /**
     * Значение, с которого начинается вычисление pixel offset для триммирования.
     */
    var dragAnchor = DEFAULT_VALUE.toFloat()

    /**
     * Time of the previous tap in epoch milliseconds. It starts at 0, so the first tap never
     * counts as a double tap.
     */
    private var lastTapTime: Long = 0

    init {
        // With no attributes this block is skipped, so mode keeps Normal without its setter
        // running and the layout's own marker visibility stands. With attributes, an absent
        // trimMode defaults to SlipTrim.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TrimView,
                0,
                0
            ).apply {
                try {
                    middleThumb.visibility =
                        if (getBoolean(R.styleable.TrimView_isDraggable, true)) VISIBLE else GONE
                    touchable = getBoolean(R.styleable.TrimView_touchable, true)
                    val defaultColor = context.getColor(R.color.yellow)
                    val defaultColorList = ColorStateList.valueOf(defaultColor)

                    // Without a tintColor attribute, every thumb and the clip parts use the yellow
                    // color resource.
                    val color = getColorStateList(R.styleable.TrimView_tintColor) ?: defaultColorList

                    startThumb.imageTintList = color
                    endThumb.imageTintList = color
                    middleThumb.imageTintList = color
                    // ClipPartsView takes a single color, so only the state list's default color
                    // reaches it.
                    clipPartsView.setPartColor(color.defaultColor)

                    mode = TrimMode.fromValue(getInteger(R.styleable.TrimView_trimMode, TrimMode.SlipTrim.value))
                } finally {
                    recycle()
                }
            }
        }

        // Listeners are attached only here, once, so changing touchable after construction neither
        // adds nor removes them.
        if (touchable) {
            // Обработчики касаний для всего вью и для каждого маркера.
            view.setOnTouchListener(TrimTouchListener(this, 0))
            startThumb.setOnTouchListener(TrimTouchListener(this, 1))
            endThumb.setOnTouchListener(TrimTouchListener(this, 2))
            middleThumb.setOnTouchListener(TrimTouchListener(this, 3))
        }
    }

    fun checkDoubleTap(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Taps at 1000 and 1150 ms are 150 ms apart, under 200, so the second one fires
        // onDoubleTap. lastTapTime moves on every call, so a third tap within 200 ms of the second
        // also counts.
        val isDoubleClick = currentTime - lastTapTime < 200
        if (isDoubleClick) {
            onDoubleTap?.invoke()
        }
        lastTapTime = currentTime
        return isDoubleClick
    }

    fun setClipParts(
        clipParts: List<Pair<Number, Number>>,
    ) {
        // An empty list hides the strip entirely rather than leaving an empty view in the layout.
        clipPartsView.visibility = if (clipParts.isEmpty()) GONE else VISIBLE
        clipPartsView.clipParts = clipParts
    }

    companion object {

        fun setViewWidth(
            view: View,
            marginPx: Int,
        ) {
            // Reassigning layoutParams makes the view request a new layout. A negative marginPx
            // leaves the width unchanged, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be set
            // through here.
            view.layoutParams = view.layoutParams.apply {
                if (marginPx >= 0)
                    width = marginPx
            }
        }

        const val DEFAULT_VALUE = 0
    }
}
