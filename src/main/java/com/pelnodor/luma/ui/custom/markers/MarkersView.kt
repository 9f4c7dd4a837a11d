/*
 * Draws colour-tinted marker icons along a timeline strip. setTimeline stores the scale, a pixel
 * duration, a time tolerance and the marker list, then sets currentPosition, whose setter computes
 * playheadX. onSizeChanged supplies contentWidth. onDraw maps each marker position through
 * timeToPixels onto contentWidth plus the left padding and picks one of three sizes. The
 * current-marker icon is enlarged when the marker lies within tolerance of currentPosition. The
 * regular icon grows with nearness when it lies within snapDistance pixels of the playhead.
 * Otherwise it keeps its base size. Nothing is drawn unless scale and duration are both positive.
 */
package com.pelnodor.luma.ui.custom.markers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.export.files.colorTagColorRes
import app.model.MarkerModel
import app.timeline.timeToPixels
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import kotlin.math.abs
import kotlin.math.roundToLong

class MarkersView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Measured in the same units as MarkerModel.position and currentPosition. setTimeline sets it
     * to 500 / scale, rounded, so scale 2 gives 250.
     */
    var tolerance: Long = 0
    var scale: Float = 0f

    var duration: Long = 0

    var markerIcon: Drawable? = null
    var currentMarkerIcon: Drawable? = null

    var dragging = false
    var playheadX: Float = 0f
    var contentWidth: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val srcRect = Rect()
    private val dstRect = RectF()

    /**
     * Seven density-independent pixels converted to pixels; at density 3 this is 21 px, the
     * playhead distance below which icons grow.
     */
    private var snapDistance = context.resources.displayMetrics.density * 7
    /**
     * Added to every marker x and to playheadX, and subtracted from both sides of the width in
     * onSizeChanged.
     */
    private val padding = context.resources.getDimension(R.dimen.markers_view__padding)

    var markers: List<MarkerModel> = emptyList()

    init {
        // Without attributes both icons stay null, getTintedBitmap returns null, and no marker is
        // drawn.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.MarkersView,
                0,
                0
            ).apply {
                try {
                    // Index 1 of the MarkersView styleable supplies the regular icon and index 0
                    // the icon for the marker at the playhead.
                    markerIcon = getDrawable(1)
                    currentMarkerIcon = getDrawable(0)
                } finally {
                    // Runs in finally, so the TypedArray is released even if reading a drawable
                    // throws.
                    recycle()
                }
            }
        }
    }

    private fun getTintedBitmap(icon: Drawable?, colorTag: ColorTag): Bitmap? {
        // The tint is applied to the held drawable itself, so it keeps the last marker's colour
        // until the next call. toBitmap then renders a new bitmap at the drawable's intrinsic size
        // on every call.
        val tintedDrawable = icon?.apply {
            setTint(ContextCompat.getColor(context, colorTag.colorTagColorRes()))
        }

        return tintedDrawable?.toBitmap()
    }

    fun setTimeline(
        visibleDuration: Long,
        scale: Float,
        markersList: ArrayList<MarkerModel>,
        currentPos: Long
    ) {
        // A zero or negative scale would break the divisions by scale below, so in that case the
        // markers are cleared and the position is reset instead.
        if (scale > 0 && visibleDuration > 0) {
            this.scale = scale
            // The visible duration, shortened by 1000 / scale time units, converted to pixels. For
            // example, scale 2 and 10000 give timeToPixels(9500, 2).
            this.duration = timeToPixels(
                markerTiming = visibleDuration - (1000 / scale).roundToLong(),
                scale = scale
            )
            this.tolerance = (500 / scale).roundToLong()

            markers = markersList
            // Assigned last, because its setter reads the scale and duration stored above to place
            // the playhead.
            currentPosition = currentPos
        } else {
            markers = emptyList()
            currentPosition = 0
        }
        invalidate()
    }

    /** [setTimeline] under the name the player fragment calls (duration, scale, the mapped markers, playhead). */
    fun update(visibleDuration: Long, scale: Float, markersList: ArrayList<MarkerModel>, currentPos: Long) =
        setTimeline(visibleDuration, scale, markersList, currentPos)

    /**
     * playheadX is only recalculated here, so a new contentWidth or scale moves the playhead only
     * after currentPosition is set again.
     */
    var currentPosition: Long = 0
        set(value) {
            field = value
            // Playhead converts a position to pixels like the markers, then maps it onto the
            // content width plus the left padding; e.g. width 800, duration 1600, 400 px gives
            // 200 + padding.
            playheadX = contentWidth * timeToPixels(markerTiming = value, scale = scale) / duration + padding
            invalidate()
        }

    /**
     * getTintedBitmap creates a bitmap per marker on every draw, which this lint check would
     * otherwise flag.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (scale > 0 && duration > 0) {
            // A marker's x is computed in double and rounded to a whole pixel before the padding
            // is added; contentWidth 800, 400 px and duration 1600 give 200 + padding.
            markers.forEach { marker ->
                val markerPos = (contentWidth.toDouble() * timeToPixels(
                    markerTiming = marker.position,
                    scale = scale
                ) / duration).roundToLong() + padding
                val colorTag = marker.colorTag
                // This check is in time units against tolerance, and a drag turns it off.
                val closeToCurrentPosition =
                    (abs(marker.position - currentPosition) <= tolerance) && !dragging
                // The pixel distance between the playhead and this marker, used only by the snap
                // branch.
                val currentValue = abs(
                    playheadX - markerPos
                )

                // Branches are tried in order, so a marker within the time tolerance always gets
                // the current icon even when it is also within snapDistance.
                when {
                    closeToCurrentPosition -> {
                        getTintedBitmap(currentMarkerIcon, colorTag)?.let { currentMarkerIcon ->
                            srcRect.apply {
                                top = 0
                                left = 0
                                bottom = currentMarkerIcon.height
                                right = currentMarkerIcon.width
                            }
                            // Calculate the width and height for the bitmap to draw to
                            val bitmapWidth = currentMarkerIcon.width * 0.7f * 1.5f
                            // The combined factor is 1.05 of the intrinsic size, the same size the
                            // snap branch reaches at zero distance.
                            val bitmapHeight = currentMarkerIcon.height * 0.7f * 1.5f

                            // The bitmap will be drawn horizontally at the 'position' of the marker, and vertically at the top of the view
                            dstRect.apply {
                                // Icons hang from the top edge and are centred horizontally on
                                // markerPos.
                                top = 0f
                                left = markerPos - bitmapWidth / 2
                                bottom = bitmapHeight
                                right = markerPos + bitmapWidth / 2
                            }

                            canvas.drawBitmap(currentMarkerIcon, srcRect, dstRect, paint)
                        }
                    }

                    // Dragging also disables the growth near the playhead, so every marker falls
                    // to its base size.
                    dragging.not() && currentValue < snapDistance -> {
                        getTintedBitmap(markerIcon, colorTag)?.let { markerIcon ->
                            srcRect.apply {
                                top = 0
                                left = 0
                                bottom = markerIcon.height
                                right = markerIcon.width
                            }
                            // Calculate the width and height for the bitmap to draw to
                            val curProximity =
                                (snapDistance - currentValue) / snapDistance * 0.5f + 1
                            // curProximity runs from 1 at snapDistance to 1.5 at the playhead;
                            // snapDistance 21 and distance 7 give about 1.33, so a factor of about
                            // 0.93.
                            val bitmapWidth = markerIcon.width * 0.7f * curProximity
                            val bitmapHeight = markerIcon.height * 0.7f * curProximity

                            // The bitmap will be drawn horizontally at the 'position' of the marker, and vertically at the top of the view
                            dstRect.apply {
                                top = 0f
                                left = markerPos - bitmapWidth / 2
                                bottom = bitmapHeight
                                right = markerPos + bitmapWidth / 2
                            }

                            canvas.drawBitmap(markerIcon, srcRect, dstRect, paint)
                        }
                    }

                    else -> {
                        // Base size is 0.7 of the icon's intrinsic size.
                        getTintedBitmap(markerIcon, colorTag)?.let { markerIcon ->
                            srcRect.apply {
                                top = 0
                                left = 0
                                bottom = markerIcon.height
                                right = markerIcon.width
                            }
                            // Calculate the width and height for the bitmap to draw to
                            val bitmapWidth = markerIcon.width * 0.7f
                            val bitmapHeight = markerIcon.height * 0.7f

                            // The bitmap will be drawn horizontally at the 'position' of the marker, and vertically at the top of the view
                            dstRect.apply {
                                top = 0f
                                left = markerPos - bitmapWidth / 2
                                bottom = bitmapHeight
                                right = markerPos + bitmapWidth / 2
                            }

                            canvas.drawBitmap(markerIcon, srcRect, dstRect, paint)
                        }
                    }
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The drawable width excludes padding on both sides; w 1000 with padding 16 gives 968.
        contentWidth = w - 2 * padding
    }
}
