/*
 * Draws a crop rectangle with corner and edge handles over the selected track of a video preview,
 * and turns one-finger drags into new crop percentages for that track. Assigning
 * transformationStateList, and changing the view size, runs updateTrackStates and then
 * updateTrackGeometry. Together they fill one TrackControlState per asset id with pixel geometry,
 * matrices and the scale divisors that onDraw and onTouchEvent read. A touch down picks a handle,
 * a new track or the selected picture, and each move rebuilds the list through replaceState,
 * refreshes the geometry, redraws and posts a TransformationNotifier; touch up reports the final
 * list and stores it. While a drag runs the setter drops new lists, so every move measures the
 * offset from the touch-down point against the crop values the drag started with.
 */
package com.pelnodor.luma.ui.custom.garvato.cropping

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.d_2
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import app.orientation.OrientationMode
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.jvm.functions.Function4 as CroppingListener
import cropping.CropHandle
import cropping.TrackControlState
import cropping.TransformationNotifier
import u6.projectX
import u6.projectY
import app.model.transform.TransformationState
import app.model.transform.copy

class CroppingControlView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Holds the handle-drawing helpers. Both reuse the view's pathBuffer and the track's
     * pathMatrix, so each path is drawn before the next call rewinds it.
     */
    private companion object {
        const val DEFAULT_VALUE: Int = 0x00000000
        /**
         * Draws one edge handle as a filled and stroked rectangle, 2 × handleHalfWidth wide and 2
         * × handleHalfHeight tall, centred on (cx, cy). The rectangle is built around the origin,
         * rotated by angle + handleAngle and then moved to the edge midpoint. A handleAngle of 90
         * stands the bar upright for the left and right edges, and 0 keeps it flat for the top and
         * bottom ones.
         */
        private fun drawEdgeHandle(
            view: CroppingControlView,
            trackState: TrackControlState,
            angle: Float,
            canvas: Canvas,
            cx: Float,
            cy: Float,
            handleAngle: Float
        ) {
            val l = -view.handleHalfWidth
            val r = view.handleHalfWidth
            val t = -view.handleHalfHeight
            val b = view.handleHalfHeight
            val handlePath = view.pathBuffer
            handlePath.rewind()
            // The path starts half a stroke left of the top-left corner and ends back at that
            // corner unclosed, so the top stroke reaches over the end of the left side at that
            // corner.
            handlePath.moveTo(l - view.handleStrokeWidth * 0.5f, t)
            handlePath.lineTo(r, t)
            handlePath.lineTo(r, b)
            handlePath.lineTo(l, b)
            handlePath.lineTo(l, t)
            val pathTransform = trackState.pathMatrix
            // The reset is needed because the matrix belongs to the track state and still holds
            // the rotation and translation of the previous handle; postRotate and postTranslate
            // would otherwise add to them.
            pathTransform.reset()
            pathTransform.postRotate(angle + handleAngle)
            pathTransform.postTranslate(cx, cy)
            handlePath.transform(pathTransform)
            // Fill is drawn before stroke so the outline stays on top.
            canvas.drawPath(handlePath, view.handleFillPaint)
            canvas.drawPath(handlePath, view.handleStrokePaint)
        }

        /**
         * Draws one corner marker. The path runs from (leftX, topY) along to (rightX, topY),
         * diagonally to (midX, bottomY) and back up to (midX, topY), which gives a right triangle
         * with its legs along the two crop edges that meet there. For the top-left corner, with
         * stroke s and marker m, the vertices are (-1.5s, -s), (m, -s), (-s, m) and (-s, -s). Only
         * angle rotates it; there is no extra handle angle.
         */
        private fun drawCornerHandle(
            view: CroppingControlView,
            trackState: TrackControlState,
            angle: Float,
            canvas: Canvas,
            cx: Float,
            cy: Float,
            leftX: Float,
            midX: Float,
            rightX: Float,
            topY: Float,
            bottomY: Float
        ) {
            val handlePath = view.pathBuffer
            handlePath.rewind()
            handlePath.moveTo(leftX, topY)
            handlePath.lineTo(rightX, topY)
            handlePath.lineTo(midX, bottomY)
            handlePath.lineTo(midX, topY)
            val pathTransform = trackState.pathMatrix
            pathTransform.reset()
            pathTransform.postRotate(angle)
            pathTransform.postTranslate(cx, cy)
            handlePath.transform(pathTransform)
            canvas.drawPath(handlePath, view.handleFillPaint)
            canvas.drawPath(handlePath, view.handleStrokePaint)
        }
    }

    /**
     * Asset ids that a touch down may not select. Handle drags and translations of the track that
     * is already selected do not consult this list.
     */
    private var blockedAssetIds: List<Int> = listOf()
    /**
     * Called with the asset id of the topmost track hit by a touch down when that id differs from
     * selectedAssetId. The selection flags in trackStates change only from the isSelected values
     * of a list, not from this callback.
     */
    var onTrackLevelChangeListener: ((Int) -> Unit)? = null
    /**
     * Called on touch up or cancel with the list that has the dragged state swapped in, before
     * that list is stored.
     */
    var onTransformationStateChangeListener: ((List<TransformationState>) -> Unit)? = null
    /**
     * Called once when isDragging turns from false to true.
     */
    var onStartDragging: (() -> Unit)? = null
    /**
     * Called once when a drag ends, with the list that has dragTransformationState swapped in.
     */
    var onStopDragging: ((List<TransformationState>) -> Unit)? = null
    var onCrop: CroppingListener<Float, Float, Float, Float, Unit>? = null
    /**
     * The per-asset transformation states this view shows and edits. The first entry flagged
     * isSelected is the one that is drawn and edited.
     */
    var transformationStateList: List<TransformationState> = listOf()
        set(value) {
            // Assignments made while a drag runs are dropped, so the list keeps the values the
            // drag started from. Every move computes crop values from those values plus the total
            // finger offset, and touch up can assign its result only after setDragging(false).
            if (!isDragging) {
                field = value

                // updateTrackStates must run first because it sets fitModeScaleX and
                // fitModeScaleY, which updateTrackGeometry multiplies into the crop scales.
                updateTrackStates(value)

                updateTrackGeometry(value)

                // Keeps dragTransformationState on the selected entry so that touch up has a state
                // to report. When no entry is selected, the previous state stays.
                value.find { it.isSelected }
                    ?.let { state -> this.dragTransformationState = state }

                invalidate()
            }
        }

    /**
     * The state that the current or last drag produced. replaceState swaps it into the list when a
     * drag stops and on touch up, and touch up acts only once this field has been set.
     */
    private lateinit var dragTransformationState: TransformationState
    /**
     * Playback position used at touch down: only tracks whose start..end range contains it can be
     * picked, with the end excluded.
     */
    var currentPositionMs: Long = 0L
    /**
     * View centre, set in onSizeChanged; track positions are offsets from it.
     */
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    /**
     * True from a touch down that hits a handle or the selected image until the following touch up
     * or cancel.
     */
    private var isDragging: Boolean = false
    /**
     * One TrackControlState per asset id, holding the pixel geometry, matrices and scale factors
     * derived from the TransformationState with the same asset id.
     */
    private val trackStates = ArrayList<TrackControlState>()
    /**
     * Project aspect ratio. While it is null, updateTrackStates computes no image size or scale
     * factors, and onSizeChanged sizes every track to the whole view.
     */
    private var targetRatio: Float? = null

    /** The project's aspect ratio, as the player view updater sets it: the ratio the tracks are fitted to. */
    var imageRatio: Float?
        get() = targetRatio
        set(value) {
            // Setting the ratio only redraws. Geometry is rebuilt the next time the list is
            // assigned or the size changes, so a ratio set after the list shows the old geometry
            // until then.
            targetRatio = value
            invalidate()
        }

    /**
     * The inset of the preview inside the view as the player view updater sets it (0.85); the drawing code of the
     * first commit does not read it.
     */
    var INSET_VALUE: Float = 0.85f
    /**
     * Multiplies the image size, the position offsets and the pixel-to-percent divisors; 1 leaves
     * view pixels as they are.
     */
    var renderScaleFactor: Float = 1f
    /**
     * Asset id of the last selected state that updateTrackGeometry saw. Touch down compares it
     * with the track it hits to decide whether to report that track.
     */
    private var selectedAssetId: Int = 0
    /**
     * Latest touch point, set at touch down and on each translate move.
     */
    private var lastTouchPoint: PointF = PointF()
    /**
     * Origin of the drag. Each move measures its offset from here, not from the previous move.
     */
    private var touchDownPoint: PointF = PointF()

    /**
     * Default sizes, which init multiplies by the display density.
     */
    private var markerLength: Float = 6.5f
    private var handleHalfWidth: Float = 5.5f
    private var handleHalfHeight: Float = 2.5f
    private var handleStrokeWidth: Float = 1.5f
    private var handleStrokeColor: Int = Color.WHITE
    private var handleFillColor: Int = Color.BLUE
    private var cropRectColor: Int = Color.YELLOW
    private var imageBoundsColor: Int = Color.WHITE
    /**
     * The paints are configured once in init from the resolved colours and stroke sizes.
     */
    private val handleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val handleFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cropRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val imageBoundsPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pathBuffer = Path()
    /**
     * The handle the current drag moves. It stays None until a handle is hit or the finger travels
     * 5 px inside the image, which makes it Translate, and touch up resets it to None.
     */
    private var cropHandle = CropHandle.None

    /**
     * Scales the handle sizes to pixels and reads optional colours from the CroppingControlView
     * styleable. The paints are configured last because they use the final values.
     */
    init {
        val metrics = context.resources.displayMetrics

        // At density 2, 6.5 gives a corner marker leg of 13 px.
        markerLength = 6.5f * metrics.density

        handleHalfWidth = 5.5f * metrics.density

        handleHalfHeight = 2.5f * metrics.density

        handleStrokeWidth = 1.5f * metrics.density

        val handleStrokeSize = handleStrokeWidth
        val boundsStrokeSize = metrics.density * 1f

        // With no XML attributes the defaults stay: white stroke and image bounds, blue fill and a
        // yellow crop rectangle.
        if (attrs != null) {
            val a: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CroppingControlView, 0, 0
            )
            try {
                // Styleable indices 1, 2, 3 and 0 set the stroke, fill, crop rectangle and image
                // bounds colours. A result of 0 counts as absent, so a fully transparent colour
                // given in XML leaves the default in place.
                a.getColor(1, 0)
                    .also { if (it != 0) handleStrokeColor = it }
                a.getColor(2, 0)
                    .also { if (it != 0) handleFillColor = it }
                a.getColor(3, 0)
                    .also { if (it != 0) cropRectColor = it }
                a.getColor(0, 0)
                    .also { if (it != 0) imageBoundsColor = it }
            } finally {
                // The TypedArray is recycled even when reading a colour throws.
                a.recycle()
            }
        }

        handleStrokePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = handleStrokeSize
            color = handleStrokeColor
        }

        handleFillPaint.apply {
            style = Paint.Style.FILL
            color = handleFillColor
        }

        cropRectPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = boundsStrokeSize
            color = cropRectColor
        }

        imageBoundsPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = boundsStrokeSize
            color = imageBoundsColor
        }
    }

    /**
     * Changes isDragging and fires onStartDragging or onStopDragging only when the value actually
     * changes, so repeated calls with the same value are silent. The stop callback gets the list
     * built from transformationStateList with dragTransformationState swapped in, so that field
     * must be set before a drag can end.
     */
    private fun setDragging(aIsDragging: Boolean) {
        if (aIsDragging != isDragging) {
            if (aIsDragging) {
                onStartDragging?.invoke()
            } else {
                onStopDragging?.invoke(replaceState(this.dragTransformationState))
            }
        }
        isDragging = aIsDragging
    }

    /**
     * Rebuilds per-track geometry from a list. It brings rotations into range and keeps
     * trackStates in step with each asset's time range and level. Then, for each state, it
     * computes the displayed image size, the fit-mode scales, the kX and kY factors, the on-screen
     * crop corners and edge midpoints, the image contour and the forward, inverse and rotation
     * matrices.
     */
    private fun updateTrackStates(aTransformationList: List<TransformationState>) {
        // Negative video rotations are brought into the 0..360 range
        val compensatedRotationTransformationList = aTransformationList.map { state ->
            val mediaInfo = state.mediaInfo
            // For example, -90 becomes 270, so the 90 and 270 checks below catch it.
            val videoRotation = mediaInfo.videoRotation
            if (videoRotation < 0f) {
                state.copy(mediaInfo = mediaInfo.copy(videoRotation = 360f + videoRotation))
            } else {
                state
            }
        }

        // A track state is created for each asset id that has none, or whose time range or
        // track level has changed.
        compensatedRotationTransformationList.forEach { state ->
            val existing = trackStates.find { it.assetId == state.assetId }
            if (existing == null || existing.startPositionMs != state.absoluteStartTimeMs ||
                existing.endPositionMs != state.absoluteEndTimeMs || existing.trackLevel != state.trackLevel
            ) {
                // The replaced object is dropped, so the second loop computes its geometry again.
                // isSelected on kept track states is not refreshed here; updateTrackGeometry does
                // that.
                existing?.let { trackStates.remove(it) }
                trackStates.add(
                    TrackControlState(
                        assetId = state.assetId,
                        startPositionMs = state.absoluteStartTimeMs,
                        endPositionMs = state.absoluteEndTimeMs,
                        trackLevel = state.trackLevel,
                        isSelected = state.isSelected
                    )
                )
            }
        }

        // Second pass: size and position. A state with no matching track state produces nothing.
        compensatedRotationTransformationList.forEach { transformationState ->
            var kY: Float

            trackStates.find { it.assetId == transformationState.assetId }
                ?.let { trackState ->
                    trackState.fitFocusShiftY = 0f

                    val imageWidth: Float
                    val imageHeight: Float

                    val mediaInfo = transformationState.mediaInfo
                    val targetRatio = targetRatio

                    // Without a ratio, a laid-out view, or positive media width and height, the
                    // size, scale and kX/kY fields keep their previous values, and only the
                    // position and matrices below are refreshed.
                    if (targetRatio != null && this.width > 0 && this.height > 0 && mediaInfo.width > 0 && mediaInfo.height > 0) {
                        // Aspect ratio of the view itself; a 1000 × 500 px view gives 2.0.
                        val targetVideoRatio = width / height.toFloat()
                        val mediaRatio = mediaInfo.width / mediaInfo.height.toFloat()

                        // A 90 or 270 degree rotation stored with the media swaps width and
                        // height, so 1920 × 1080 at 90 gives 0.5625.
                        var videoRatio =
                            if (mediaInfo.videoRotation == 90f || mediaInfo.videoRotation == 270f) {
                                mediaInfo.height / mediaInfo.width.toFloat()
                            } else {
                                mediaRatio
                            }

                        // A project rotation of 90 or 270 inverts the ratio again, so 0.5625
                        // becomes 1.778 and the two rotations cancel out.
                        videoRatio = when (transformationState.globalTransformation.rotateMode) {
                            RotateMode.ANGLE_90, RotateMode.ANGLE_270 -> 1f / videoRatio
                            else -> videoRatio
                        }

                        // renderVideoRatio is the ratio the picture shows after both rotations.
                        // Every fit-mode branch below compares it with targetRatio.
                        trackState.renderVideoRatio = videoRatio

                        // The mode is Rotated exactly when one of the media rotation and the
                        // project rotation is 90 or 270 and the other is not.
                        val orientationMode: OrientationMode =
                            if (mediaInfo.videoRotation == 90f || mediaInfo.videoRotation == 270f) {
                                when (transformationState.globalTransformation.rotateMode) {
                                    RotateMode.ANGLE_90, RotateMode.ANGLE_270 -> OrientationMode.Normal
                                    else -> OrientationMode.Rotated
                                }
                            } else {
                                when (transformationState.globalTransformation.rotateMode) {
                                    RotateMode.ANGLE_90, RotateMode.ANGLE_270 -> OrientationMode.Rotated
                                    else -> OrientationMode.Normal
                                }
                            }

                        // viewScale multiplies both projected sizes, so fittedWidthRotated and
                        // fittedHeightRotated share one scale.
                        val viewScale = targetRatio.projectX(targetVideoRatio, 0f)

                        val fittedWidthRotated = mediaRatio.projectX(targetRatio, orientationMode.angle) * viewScale
                        val fittedHeightRotated = mediaRatio.projectY(targetRatio, orientationMode.angle) * viewScale

                        val fillWidth: Float
                        val fillHeight: Float

                        // This chain computes the Fit size. When the project ratio lies between
                        // the view ratio and the picture ratio, the picture spans the full view
                        // width. For example, with view 2.0, target 1.778 and picture 1.0 the
                        // range is empty, and the target is below the view ratio with a narrower
                        // picture. The third case then gives fillHeight 500 and fillWidth 500 in a
                        // 1000 × 500 view.
                        if (targetRatio in targetVideoRatio..trackState.renderVideoRatio) {
                            fillWidth = this.width.toFloat()
                            fillHeight = fillWidth / trackState.renderVideoRatio
                        } else {
                            // The project is at least as wide as the view and the picture is
                            // narrower than the project, so the width is scaled by
                            // picture/project. In a 1000 px wide square view, 1.0 / 1.778 × 1000 ≈
                            // 562 px, and the height follows from the ratio.
                            if (targetRatio >= targetVideoRatio && trackState.renderVideoRatio < targetRatio) {
                                fillWidth = trackState.renderVideoRatio / targetRatio * this.width
                                fillHeight = fillWidth / trackState.renderVideoRatio
                            } else if (targetRatio < targetVideoRatio && trackState.renderVideoRatio < targetRatio) {
                                fillHeight = this.height.toFloat()
                                fillWidth = trackState.renderVideoRatio * fillHeight
                            } else {
                                // Remaining case: the picture is at least as wide as the project
                                // and the project is narrower than the view. The height is scaled
                                // by project/picture and the width follows.
                                fillHeight = targetRatio / trackState.renderVideoRatio * this.height
                                fillWidth = trackState.renderVideoRatio * fillHeight
                            }
                        }

                        // The fit mode sets the displayed image size. fillWidth and fillHeight
                        // stay as the Fit reference for fitModeScaleX and fitModeScaleY.
                        when (transformationState.globalTransformation.fitModeType) {
                            FitModeType.Fit -> {
                                imageWidth = fillWidth
                                imageHeight = fillHeight
                            }

                            // Fill gives the picture the project frame's width when the picture is
                            // narrower than the project, and otherwise the frame's height. The
                            // other side follows from renderVideoRatio, so the picture covers the
                            // frame. The frame width is targetRatio × view height when the project
                            // is narrower than the view, and the view width otherwise.
                            FitModeType.Fill -> {
                                if (trackState.renderVideoRatio < targetRatio) {
                                    imageWidth = if (targetRatio < targetVideoRatio) {
                                        targetRatio * this.width / targetVideoRatio
                                    } else {
                                        this.width.toFloat()
                                    }
                                    imageHeight = imageWidth / trackState.renderVideoRatio
                                } else {
                                    imageHeight = if (targetRatio < targetVideoRatio) {
                                        this.height.toFloat()
                                    } else {
                                        this.height * targetVideoRatio / targetRatio
                                    }
                                    imageWidth = trackState.renderVideoRatio * imageHeight
                                }
                            }

                            // Stretch takes one side from the project frame, as Fill does, and
                            // keeps the other side of the Fit size, so the picture's ratio
                            // changes.
                            FitModeType.Stretch -> {
                                if (trackState.renderVideoRatio < targetRatio) {
                                    imageWidth = if (targetRatio < targetVideoRatio) {
                                        targetRatio * this.width / targetVideoRatio
                                    } else {
                                        this.width.toFloat()
                                    }
                                    imageHeight = fillHeight
                                } else {
                                    imageHeight = if (targetRatio < targetVideoRatio) {
                                        this.height.toFloat()
                                    } else {
                                        this.height * targetVideoRatio / targetRatio
                                    }
                                    imageWidth = fillWidth
                                }
                            }

                            // Focus sizes the picture exactly as Fill does. When the picture is
                            // narrower than the project, it also sets a vertical shift.
                            FitModeType.Focus -> {
                                if (trackState.renderVideoRatio < targetRatio) {
                                    imageWidth = if (targetRatio < targetVideoRatio) {
                                        targetRatio * this.width / targetVideoRatio
                                    } else {
                                        this.width.toFloat()
                                    }
                                    imageHeight = imageWidth / trackState.renderVideoRatio
                                } else {
                                    imageHeight = if (targetRatio < targetVideoRatio) {
                                        this.height.toFloat()
                                    } else {
                                        this.height * targetVideoRatio / targetRatio
                                    }
                                    imageWidth = trackState.renderVideoRatio * imageHeight
                                }

                                if (trackState.renderVideoRatio < targetRatio) {
                                    // The shift formula depends on the orientation mode. Rotated
                                    // uses the view and project ratios, and Normal uses the
                                    // projected height minus the projected width. Each term is
                                    // scaled by half the view height and by renderScaleFactor.
                                    val target = when (orientationMode) {
                                        OrientationMode.Rotated -> {
                                            if ((transformationState.globalTransformation.rotateMode == RotateMode.ANGLE_90 || transformationState.globalTransformation.rotateMode == RotateMode.ANGLE_270)
                                                && (mediaInfo.videoRotation == 90f || mediaInfo.videoRotation == 270f)
                                            ) {
                                                -targetVideoRatio * (1f / targetRatio - trackState.renderVideoRatio) * this.height / 2f * renderScaleFactor
                                            } else if (targetVideoRatio < targetRatio) {
                                                (targetVideoRatio / trackState.renderVideoRatio - targetVideoRatio / targetRatio) * this.height / 2f * renderScaleFactor
                                            } else {
                                                (targetRatio / trackState.renderVideoRatio - 1f) * this.height / 2f * renderScaleFactor
                                            }
                                        }

                                        else -> (fittedHeightRotated - fittedWidthRotated) * this.height / 2f * renderScaleFactor
                                    }
                                    // The shift is read when the start point is placed: it is
                                    // added to the Y offset before that sum is halved.
                                    trackState.fitFocusShiftY = target
                                }
                            }
                        }

                        // sizeX and sizeY are percentages of the fitted picture: 100 % of 562.5 px
                        // at scale 1 rounds to 563 px.
                        trackState.imageSize = Size(
                            (transformationState.sizePosition.sizeX * imageWidth / 100f * renderScaleFactor).roundToInt(),
                            (transformationState.sizePosition.sizeY * imageHeight / 100f * renderScaleFactor).roundToInt()
                        )

                        // Ratio of the fit-mode size to the Fit size, which is 1 for Fit.
                        // updateTrackGeometry folds it into the crop scales that turn drags into
                        // percentages.
                        trackState.fitModeScaleX = imageWidth / fillWidth
                        trackState.fitModeScaleY = imageHeight / fillHeight

                        // In this view, kX × view height × 0.5 is the span for horizontal
                        // position, and kX × view height × renderScaleFactor × cropScaleX is the
                        // divisor for horizontal drags; kY plays the same part vertically. kY is 1
                        // when the view is wider than the project and view/project otherwise,
                        // except in the Normal case with a picture no wider than the project.
                        if (orientationMode == OrientationMode.Rotated) {
                            if (trackState.renderVideoRatio < targetRatio) {
                                // Rotated, with the picture narrower than the project: kX is the
                                // smaller of the project ratio and the view ratio.
                                trackState.kX = if (targetVideoRatio > targetRatio) targetRatio else targetVideoRatio

                                if (targetVideoRatio > targetRatio) {
                                    kY = 1f
                                } else {
                                    kY = targetVideoRatio / targetRatio
                                }
                                trackState.kY = kY
                            } else {
                                // Rotated, with the picture at least as wide as the project: kX is
                                // the projected width.
                                val avX = fittedWidthRotated
                                trackState.kX = avX

                                if (targetVideoRatio > targetRatio) {
                                    kY = 1f
                                } else {
                                    kY = targetVideoRatio / targetRatio
                                }
                                trackState.kY = kY
                            }
                        } else {
                            // Normal, with the picture wider than the project: kX is the picture
                            // ratio times the projected width.
                            if (trackState.renderVideoRatio > targetRatio) {
                                trackState.kX = trackState.renderVideoRatio * fittedWidthRotated

                                if (targetVideoRatio > targetRatio) {
                                    kY = 1f
                                } else {
                                    kY = targetVideoRatio / targetRatio
                                }
                                trackState.kY = kY
                            } else {
                                // Normal, with the picture no wider than the project: both factors
                                // come from the projected width, and kX is also scaled by the
                                // project ratio.
                                trackState.kX = targetRatio * fittedWidthRotated
                                trackState.kY = fittedWidthRotated
                            }
                        }
                    }
                }

            // Centre of the picture in view pixels. positionX is scaled so that 100 moves it by a
            // quarter of kX × view height. For example, kX 1.778, height 1000, scale 1 and
            // positionX 100 give 889 × 100 / 200 = 444.5 px right of centre.
            val globalStartX = centerX + (trackStates.find { it.assetId == transformationState.assetId }
                ?.let { trackState ->
                    val videoWidth = trackState.kX * 0.5f * this.height
                    val translation = transformationState.sizePosition.positionX * videoWidth / 200f
                    translation * renderScaleFactor
                } ?: 0f)

            // The Y offset uses kY × height without the 0.5, adds fitFocusShiftY and then halves
            // the sum. For example, kY 1, height 1000 and positionY 100 give (500 + 0) × 0.5 = 250
            // px.
            val globalStartY = centerY + (trackStates.find { it.assetId == transformationState.assetId }
                ?.let { trackState ->
                    val videoHeight = trackState.kY * this.height
                    val translation = transformationState.sizePosition.positionY * videoHeight / 200f
                    (translation * renderScaleFactor + trackState.fitFocusShiftY) * 0.5f
                } ?: 0f)

            val globalStartPoint = PointF(globalStartX, globalStartY)

            // Crop values are inward percentages from each edge of the unrotated image, laid out
            // around the start point. For example, width 1000 with left 10 and right 20 puts the
            // left edge at x − 400 and the right edge at x + 300.
            trackStates.find { it.assetId == transformationState.assetId }
                ?.let { trackState ->
                    val left =
                        globalStartPoint.x - (0.5f - transformationState.cropping.left / 100f) * trackState.imageSize.width
                    val top =
                        globalStartPoint.y - (0.5f - transformationState.cropping.top / 100f) * trackState.imageSize.height
                    val right =
                        globalStartPoint.x + (0.5f - transformationState.cropping.right / 100f) * trackState.imageSize.width
                    val bottom =
                        globalStartPoint.y + (0.5f - transformationState.cropping.bottom / 100f) * trackState.imageSize.height

                    // imageRect stays in the unrotated frame; touches are mapped into it through
                    // invertTransformMatrix.
                    trackState.imageRect.set(left, top, right, bottom)

                    // The edge midpoints use the centre of the crop rectangle, not the centre of
                    // the image.
                    val cx = (left + right) * 0.5f
                    val cy = (top + bottom) * 0.5f

                    // onDraw and onTouchEvent depend on this order. Indices 0–7 hold the crop
                    // corners top-left, top-right, bottom-right and bottom-left, and 8–15 hold the
                    // midpoints of the left, top, right and bottom edges.
                    trackState.pointPxArray = floatArrayOf(
                        left, top,
                        right, top,
                        right, bottom,
                        left, bottom,
                        left, cy, cx, top, right, cy, cx, bottom
                    )

                    // The whole picture before cropping, drawn as the image bounds outline.
                    val imageLeft =
                        globalStartPoint.x - trackState.imageSize.width * 0.5f
                    val imageTop =
                        globalStartPoint.y - trackState.imageSize.height * 0.5f
                    val imageRight =
                        globalStartPoint.x + trackState.imageSize.width * 0.5f
                    val imageBottom =
                        globalStartPoint.y + trackState.imageSize.height * 0.5f

                    trackState.contourPxArray = floatArrayOf(
                        imageLeft, imageTop,
                        imageRight, imageTop,
                        imageRight, imageBottom,
                        imageLeft, imageBottom
                    )

                    // Forward matrix: it rotates by the negated sizePosition rotation around the
                    // start point, then shifts by the start point's offset from the view centre.
                    // Both point arrays go through it into screen space.
                    val transform = trackState.transformMatrix
                    transform.reset()
                    transform.postRotate(
                        -transformationState.sizePosition.rotation,
                        globalStartPoint.x,
                        globalStartPoint.y
                    )
                    transform.postTranslate(
                        globalStartPoint.x - centerX, globalStartPoint.y - centerY
                    )
                    // The inverse is used for touch hit-testing. If the matrix cannot be inverted,
                    // invert returns false and the inverse keeps its previous contents.
                    transform.invert(trackState.invertTransformMatrix)

                    // The arrays are mapped in place and now hold screen coordinates, while
                    // imageRect is left unmapped.
                    transform.mapPoints(trackState.pointPxArray)
                    transform.mapPoints(trackState.contourPxArray)

                    // This matrix rotates by +rotation, the opposite of the forward matrix. Touch
                    // moves rotate the finger offset through it before turning it into crop
                    // percentages.
                    val rotationMatrix = trackState.rotationMatrix
                    rotationMatrix.reset()
                    rotationMatrix.postRotate(
                        transformationState.sizePosition.rotation
                    )
                }
        }
    }

    /**
     * Replaces the asset ids that a touch down may not select.
     */
    fun setBlockedAssetIds(assetIds: List<Int>) {
        blockedAssetIds = assetIds
    }

    /**
     * Returns a new list in which every entry with the state's asset id is replaced by it; with no
     * match, the result holds the same entries as the current list. It reads
     * transformationStateList, which stays at the drag-start list while a drag runs.
     */
    private fun replaceState(state: TransformationState): ArrayList<TransformationState> {
        val newList = transformationStateList.mapTo(
            ArrayList<TransformationState>(transformationStateList.size)
        ) { state_ ->
            if (state_.assetId == state.assetId) {
                state
            } else {
                state_
            }
        }
        return newList
    }

    /**
     * Moves the left crop edge (left = true) or the right one. The finger offset becomes
     * percentage points by dividing by kX × view height × renderScaleFactor × cropScaleX, so a 500
     * px divisor and dx of 50 px give 10 points. The moved value is clamped to between 0 and 100
     * minus the opposite side, so left + right never exceeds 100.
     */
    private fun dragHorizontal(delta: PointF, left: Boolean) {
        // Returns without a change when no track state or transformation state is selected.
        val trackControlState = trackStates.find { it.isSelected } ?: return
        val transformationState = transformationStateList.find { it.isSelected } ?: return

        val rightLimit: Float
        val leftLimit: Float

        // The value named rightLimit becomes the new left crop and leftLimit the new right crop,
        // following applyCrop's argument order. Dragging the left edge to the right adds to left;
        // dragging the right edge to the right subtracts from right.
        if (left) {
            rightLimit = max(
                0f,
                min(
                    (100 - transformationState.cropping.right),
                    (transformationState.cropping.left + delta.x * 100 / (trackControlState.kX * this.height * renderScaleFactor * trackControlState.cropScaleX))
                )
            )
            leftLimit = transformationState.cropping.right
        } else {
            leftLimit = max(
                0f,
                min(
                    (100 - transformationState.cropping.left),
                    (transformationState.cropping.right - delta.x * 100 / (trackControlState.kX * this.height * renderScaleFactor * trackControlState.cropScaleX))
                )
            )
            rightLimit = transformationState.cropping.left
        }

        applyCrop(
            rightLimit,
            transformationState.cropping.top,
            leftLimit,
            transformationState.cropping.bottom
        )
    }

    /**
     * Vertical counterpart of dragHorizontal. Top (top = true) grows with a downward offset and
     * bottom shrinks with it; the divisor uses kY and cropScaleY, and the clamp keeps top + bottom
     * within 100.
     */
    private fun dragVertical(delta: PointF, top: Boolean) {
        val trackControlState = trackStates.find { it.isSelected } ?: return
        val transformationState = transformationStateList.find { it.isSelected } ?: return
        val rightLimit: Float
        val leftLimit: Float

        if (top) {
            rightLimit = max(
                0f,
                min(
                    (100 - transformationState.cropping.bottom),
                    (transformationState.cropping.top + delta.y * 100 / (trackControlState.kY * this.height * renderScaleFactor * trackControlState.cropScaleY))
                )
            )
            leftLimit = transformationState.cropping.bottom
        } else {
            leftLimit = max(
                0f,
                min(
                    (100 - transformationState.cropping.top),
                    (transformationState.cropping.bottom - delta.y * 100 / (trackControlState.kY * this.height * renderScaleFactor * trackControlState.cropScaleY))
                )
            )
            rightLimit = transformationState.cropping.top
        }

        // Here rightLimit is the new top and leftLimit the new bottom; left and right pass through
        // unchanged.
        applyCrop(
            transformationState.cropping.left,
            rightLimit,
            transformationState.cropping.right,
            leftLimit
        )
    }

    /**
     * Stores new crop percentages on the selected state and refreshes the view from them without
     * assigning transformationStateList. Returns without effect when no state is selected.
     */
    private fun applyCrop(left: Float, top: Float, right: Float, bottom: Float) {
        val transformationState = transformationStateList.find { it.isSelected } ?: return
        val state = transformationState.copy(
            cropping = transformationState.cropping.copy(
                left = left,
                top = top,
                right = right,
                bottom = bottom
            )
        )

        // Saved so that touch up and onStopDragging report this latest crop.
        dragTransformationState = state
        val newList = replaceState(state)

        // Only updateTrackStates runs here, so the crop scales set by updateTrackGeometry stay as
        // they were when the drag began, and the pixel-to-percent divisors stay fixed for the
        // whole drag.
        updateTrackStates(newList)
        invalidate()

        // Posted rather than run now, so it runs after this touch event from the view's message
        // queue. The third argument is 1 for handle crops; translations post 0.
        post(
            TransformationNotifier(
                this@CroppingControlView,
                newList,
                1
            )
        )
    }

    /**
     * Keeps selection flags and crop scales in step with the list. With no track states it creates
     * them; otherwise it copies each state's isSelected onto the track state with the same asset
     * id. It then records the selected asset id and derives cropScaleX and cropScaleY.
     */
    private fun updateTrackGeometry(aTransformationList: List<TransformationState>) {
        if (trackStates.isEmpty()) {
            aTransformationList.forEach { state ->
                trackStates.add(
                    TrackControlState(
                        assetId = state.assetId,
                        startPositionMs = state.absoluteStartTimeMs,
                        endPositionMs = state.absoluteEndTimeMs,
                        trackLevel = state.trackLevel,
                        isSelected = state.isSelected
                    )
                )
            }
        } else {
            // Track states whose asset id is missing from the list keep their old flags.
            aTransformationList.forEach { state ->
                trackStates
                    .find { it.assetId == state.assetId }
                    ?.let { trackState -> trackState.isSelected = state.isSelected }
            }
        }

        // When several states are selected the last one sets selectedAssetId; when none is, the
        // previous id stays.
        aTransformationList.forEach { state ->
            if (state.isSelected) {
                this.selectedAssetId = state.assetId
            }

            // Track states are matched by assetId here, so each state sets only its own values.
            trackStates
                .find { it.assetId == state.assetId }
                ?.let { trackState ->
                    trackState.cropScaleX = (state.sizePosition.sizeX / 100f) * trackState.fitModeScaleX
                    // The crop scale starts as the size percentage times the fit-mode scale, so
                    // 100 % with Fit gives 1.
                    trackState.cropScaleY = (state.sizePosition.sizeY / 100f) * trackState.fitModeScaleY

                    val targetRatio = targetRatio

                    if (targetRatio != null) {
                        // One axis is then reduced by the ratio mismatch. A 1.0 picture in a 1.778
                        // project gives cropScaleX = 1 × 1.0 / 1.778 ≈ 0.5625, while a wider
                        // picture scales cropScaleY instead. With no ratio, both scales stay at
                        // size × fit scale.
                        if (trackState.renderVideoRatio < targetRatio) {
                            trackState.cropScaleX *=
                                (trackState.renderVideoRatio / targetRatio)
                        } else {
                            trackState.cropScaleY *=
                                (targetRatio / trackState.renderVideoRatio)
                        }
                    }
                }
        }
    }

    /**
     * A size change moves the centre and, when a ratio is known, rebuilds all geometry for the
     * current list.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = width / 2f
        centerY = height / 2f

        if (targetRatio != null) {
            updateTrackStates(transformationStateList)
            updateTrackGeometry(transformationStateList)
        } else {
            // Without a ratio every track covers the whole view, and the other geometry fields are
            // left as they were.
            trackStates.forEach { it.imageSize = Size(width, height) }
        }
    }

    /**
     * Draws only the first selected track: its image outline in imageBoundsPaint, the crop
     * rectangle in cropRectPaint, four corner markers and four edge bars. Nothing is drawn when no
     * track state is selected.
     */
    override fun onDraw(canvas: Canvas) {
        trackStates.find { it.isSelected }
            ?.let { trackControlState ->
                trackControlState.contourPxArray
                    .let { floats ->
                        canvas.drawLine(
                            floats[0],
                            floats[1],
                            floats[2],
                            floats[3],
                            imageBoundsPaint
                        )
                        canvas.drawLine(
                            floats[2],
                            floats[3],
                            floats[4],
                            floats[5],
                            imageBoundsPaint
                        )
                        canvas.drawLine(
                            floats[4],
                            floats[5],
                            floats[6],
                            floats[7],
                            imageBoundsPaint
                        )
                        canvas.drawLine(
                            floats[6],
                            floats[7],
                            floats[0],
                            floats[1],
                            imageBoundsPaint
                        )
                    }

                // Handles turn with the picture. The negated rotation matches the forward matrix,
                // and 0 is used when no state is selected.
                val edgeHandleAngle = -(transformationStateList.find { it.isSelected }?.sizePosition?.rotation ?: 0f)

                trackControlState.pointPxArray
                    .let { points ->
                        canvas.drawLine(
                            points[0],
                            points[1],
                            points[2],
                            points[3],
                            cropRectPaint
                        )
                        canvas.drawLine(
                            points[2],
                            points[3],
                            points[4],
                            points[5],
                            cropRectPaint
                        )
                        canvas.drawLine(
                            points[4],
                            points[5],
                            points[6],
                            points[7],
                            cropRectPaint
                        )
                        canvas.drawLine(
                            points[6],
                            points[7],
                            points[0],
                            points[1],
                            cropRectPaint
                        )

                        // Each corner passes its own signs so that the marker's right angle sits
                        // one stroke width outside the corner and its legs point into the crop.
                        // Top-left uses negative x and y offsets, top-right mirrors x,
                        // bottom-right mirrors both and bottom-left mirrors y.
                        drawCornerHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[0],
                            cy = points[1],
                            leftX = -handleStrokeWidth - handleStrokeWidth * 0.5f,
                            midX = -handleStrokeWidth,
                            rightX = markerLength,
                            topY = -handleStrokeWidth,
                            bottomY = markerLength
                        )

                        drawCornerHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[2],
                            cy = points[3],
                            leftX = handleStrokeWidth + handleStrokeWidth * 0.5f,
                            midX = handleStrokeWidth,
                            rightX = -markerLength,
                            topY = -handleStrokeWidth,
                            bottomY = markerLength
                        )

                        drawCornerHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[4],
                            cy = points[5],
                            leftX = handleStrokeWidth + handleStrokeWidth * 0.5f,
                            midX = handleStrokeWidth,
                            rightX = -markerLength,
                            topY = handleStrokeWidth,
                            bottomY = -markerLength
                        )

                        drawCornerHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[6],
                            cy = points[7],
                            leftX = -handleStrokeWidth - handleStrokeWidth * 0.5f,
                            midX = -handleStrokeWidth,
                            rightX = markerLength,
                            topY = handleStrokeWidth,
                            bottomY = -markerLength
                        )

                        // Edge bars at indices 8–15: the left and right midpoints get handleAngle
                        // 90, and the top and bottom ones get 0.
                        drawEdgeHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[8],
                            cy = points[9],
                            handleAngle = 90f
                        )

                        drawEdgeHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[10],
                            cy = points[11],
                            handleAngle = 0f
                        )

                        drawEdgeHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[12],
                            cy = points[13],
                            handleAngle = 90f
                        )

                        drawEdgeHandle(
                            view = this,
                            trackState = trackControlState,
                            angle = edgeHandleAngle,
                            canvas = canvas,
                            cx = points[14],
                            cy = points[15],
                            handleAngle = 0f
                        )
                    }
            }
    }

    /**
     * Handles one-finger gestures only; events with more pointers do nothing. It always returns
     * true, so the view keeps receiving the rest of every gesture it sees.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.pointerCount == 1) {
            val x = motionEvent.x
            val y = motionEvent.y
            var currentPoint = PointF(x, y)

            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // First, when a track is selected and no drag is running, the touch is tested
                    // against the eight handle points.
                    trackStates.find { it.isSelected }
                        ?.let { trackControlState ->
                            touchDownPoint = currentPoint
                            lastTouchPoint = currentPoint
                            val transformationState = transformationStateList.find { it.isSelected }

                            transformationState?.let {
                                if (!isDragging) {
                                    trackControlState.pointPxArray.let { points ->
                                        when {
                                            // The points are tried in order: the corners, then the
                                            // left, top, right and bottom midpoints, each with
                                            // d_2.U and 60f. The first true result sets cropHandle
                                            // and starts the drag, so when more than one would
                                            // match, the earlier one wins.
                                            d_2.U(
                                                currentPoint,
                                                PointF(points[0], points[1]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.TopLeftCrop
                                                setDragging(true)
                                            }

                                            d_2.U(
                                                currentPoint,
                                                PointF(points[2], points[3]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.TopRightCrop
                                                setDragging(true)
                                            }

                                            d_2.U(
                                                currentPoint,
                                                PointF(points[4], points[5]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.BottomRightCrop
                                                setDragging(true)
                                            }

                                            d_2.U(
                                                currentPoint,
                                                PointF(points[6], points[7]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.BottomLeftCrop
                                                setDragging(true)
                                            }

                                            d_2.U(
                                                currentPoint,
                                                PointF(points[8], points[9]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.LeftCrop
                                                setDragging(true)
                                            }

                                            d_2.U(
                                                currentPoint,
                                                PointF(points[10], points[11]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.TopCrop
                                                setDragging(true)
                                            }

                                            d_2.U(
                                                currentPoint,
                                                PointF(points[12], points[13]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.RightCrop
                                                setDragging(true)
                                            }

                                            d_2.U(
                                                currentPoint,
                                                PointF(points[14], points[15]),
                                                60f
                                            ) -> {
                                                cropHandle = CropHandle.BottomCrop
                                                setDragging(true)
                                            }

                                            else -> Unit
                                        }
                                    }

                                    // A handle drag keeps the touched state as its starting point
                                    // and stops the parent from intercepting the rest of the
                                    // gesture.
                                    if (isDragging) {
                                        dragTransformationState = transformationState
                                        parent.requestDisallowInterceptTouchEvent(true)
                                    }
                                }
                            }
                        }

                    if (!isDragging) {
                        // The topmost visible track under the touch point becomes the selected one
                        val candidates = trackStates
                            .filter { it.assetId !in blockedAssetIds }
                            .filter { currentPositionMs in it.startPositionMs until it.endPositionMs }
                            .sortedWith(Comparator { o1, o2 -> o2.trackLevel.compareTo(o1.trackLevel) })
                        // Candidates are tried from the highest track level down. The touch is
                        // mapped back through each track's inverse matrix, and the search ends at
                        // the first image rectangle that contains it.
                        for (trackState in candidates) {
                            val (px, py) = floatArrayOf(currentPoint.x, currentPoint.y)
                                .apply { trackState.invertTransformMatrix.mapPoints(this) }
                            if (!trackState.imageRect.contains(px, py)) {
                                continue
                            }
                            // A hit on the selected asset changes nothing here, and any other hit
                            // is only reported. The loop stops at the first hit either way.
                            if (trackState.assetId != selectedAssetId) {
                                onTrackLevelChangeListener?.invoke(trackState.assetId)
                            }
                            break
                        }

                        // With no selected track the event is consumed and handling ends.
                        trackStates.find { trackControlState -> trackControlState.isSelected }
                            ?.let { trackControlState ->
                                touchDownPoint = currentPoint
                                lastTouchPoint = currentPoint
                                transformationStateList.find { it.isSelected }
                                    ?.let { transformationState ->
                                        if (!isDragging) {
                                            // Touching inside the selected track's image starts a
                                            // drag with cropHandle still None, and the moves that
                                            // follow decide whether it becomes a translation.
                                            // Outside the image no drag starts, and move events
                                            // are ignored.
                                            val inImage =
                                                trackStates
                                                    .find { trackState -> trackState.isSelected }
                                                    ?.let { trackState ->
                                                        currentPoint
                                                            .let { point -> floatArrayOf(point.x, point.y) }
                                                            .apply { trackState.invertTransformMatrix.mapPoints(this) }
                                                            .let { (x, y) -> trackState.imageRect.contains(x, y) }
                                                    } ?: false

                                            setDragging(inImage)

                                            if (isDragging) {
                                                dragTransformationState = transformationState
                                                parent.requestDisallowInterceptTouchEvent(true)
                                            }
                                        }
                                    }
                            } ?: return true
                    }
                }

                // Moves act only while dragging. The offset from the touch-down point is rotated
                // by rotationMatrix into the picture's own axes, so dragging along a rotated edge
                // changes only that edge's crop.
                MotionEvent.ACTION_MOVE -> {
                    trackStates.find { trackControlState -> trackControlState.isSelected }
                        ?.takeIf { isDragging }
                        ?.let { trackControlState ->
                            floatArrayOf(x - touchDownPoint.x, y - touchDownPoint.y)
                                .apply { trackControlState.rotationMatrix.mapPoints(this) }
                                .let { (dx, dy) -> PointF(dx, dy) }
                                .let { delta ->
                                    when (cropHandle) {
                                        // Top-left moves left and top by the converted offset,
                                        // each clamped between 0 and 100 minus its opposite side.
                                        // For example, left 10, right 20 and an offset worth 80
                                        // points give min(80, 90) = 80, so left + right reaches
                                        // exactly 100.
                                        CropHandle.TopLeftCrop -> {
                                            val trackControlState =
                                                trackStates.find { it.isSelected }
                                            val transformationState =
                                                transformationStateList.find { it.isSelected }

                                            if (trackControlState != null && transformationState != null) {
                                                applyCrop(
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.right),
                                                            (transformationState.cropping.left + delta.x * 100f / (trackControlState.kX * this.height * renderScaleFactor * trackControlState.cropScaleX))
                                                        )
                                                    ),
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.bottom),
                                                            (transformationState.cropping.top + delta.y * 100f / (trackControlState.kY * this.height * renderScaleFactor * trackControlState.cropScaleY))
                                                        )
                                                    ),
                                                    transformationState.cropping.right,
                                                    transformationState.cropping.bottom
                                                )
                                            }
                                        }

                                        // Top-right: top grows with a downward offset and right
                                        // shrinks with a rightward one; left and bottom are kept.
                                        CropHandle.TopRightCrop -> {
                                            val trackControlState =
                                                trackStates.find { it.isSelected }
                                            val transformationState =
                                                transformationStateList.find { it.isSelected }

                                            if (trackControlState != null && transformationState != null) {
                                                applyCrop(
                                                    transformationState.cropping.left,
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.bottom),
                                                            (transformationState.cropping.top + delta.y * 100f / (trackControlState.kY * this.height * renderScaleFactor * trackControlState.cropScaleY))
                                                        )
                                                    ),
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.left),
                                                            (transformationState.cropping.right - delta.x * 100f / (trackControlState.kX * this.height * renderScaleFactor * trackControlState.cropScaleX))
                                                        )
                                                    ),
                                                    transformationState.cropping.bottom
                                                )
                                            }
                                        }

                                        // Bottom-right: right and bottom both shrink as the finger
                                        // moves right and down.
                                        CropHandle.BottomRightCrop -> {
                                            val trackControlState =
                                                trackStates.find { it.isSelected }
                                            val transformationState =
                                                transformationStateList.find { it.isSelected }

                                            if (trackControlState != null && transformationState != null) {
                                                applyCrop(
                                                    transformationState.cropping.left,
                                                    transformationState.cropping.top,
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.left),
                                                            (transformationState.cropping.right - delta.x * 100f / (trackControlState.kX * this.height * renderScaleFactor * trackControlState.cropScaleX))
                                                        )
                                                    ),
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.top),
                                                            (transformationState.cropping.bottom - delta.y * 100f / (trackControlState.kY * this.height * renderScaleFactor * trackControlState.cropScaleY))
                                                        )
                                                    )
                                                )
                                            }
                                        }

                                        // Bottom-left: left grows with a rightward offset and
                                        // bottom shrinks with a downward one.
                                        CropHandle.BottomLeftCrop -> {
                                            val trackControlState =
                                                trackStates.find { it.isSelected }
                                            val transformationState =
                                                transformationStateList.find { it.isSelected }

                                            if (trackControlState != null && transformationState != null) {
                                                applyCrop(
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.right),
                                                            (transformationState.cropping.left + delta.x * 100f / (trackControlState.kX * this.height * renderScaleFactor * trackControlState.cropScaleX))
                                                        )
                                                    ),
                                                    transformationState.cropping.top,
                                                    transformationState.cropping.right,
                                                    max(
                                                        0f,
                                                        min(
                                                            (100f - transformationState.cropping.top),
                                                            (transformationState.cropping.bottom - delta.y * 100f / (trackControlState.kY * this.height * renderScaleFactor * trackControlState.cropScaleY))
                                                        )
                                                    )
                                                )
                                            }
                                        }

                                        // Edge handles change a single side through the shared
                                        // helpers.
                                        CropHandle.LeftCrop -> dragHorizontal(delta, true)
                                        CropHandle.TopCrop -> dragVertical(delta, true)
                                        CropHandle.RightCrop -> dragHorizontal(delta, false)
                                        CropHandle.BottomCrop -> dragVertical(delta, false)
                                        else -> {
                                            // Moving at least 5 px without a handle starts translation
                                            if (cropHandle == CropHandle.None) {
                                                // Distance from the touch-down point. An offset of
                                                // (3, 4) is exactly 5 px and already starts a
                                                // translation.
                                                val distance = sqrt(
                                                    (currentPoint.y.toDouble() - touchDownPoint.y).pow(2) +
                                                        (currentPoint.x.toDouble() - touchDownPoint.x).pow(2)
                                                ).toFloat()
                                                if (!(distance < 5f)) {
                                                    cropHandle = CropHandle.Translate
                                                }
                                            }
                                        }
                                    }

                                    // This runs on the same event that switched cropHandle to
                                    // Translate, so translation starts without waiting for another
                                    // move.
                                    when (cropHandle) {
                                        CropHandle.Translate -> {
                                            val pointerCount = motionEvent.pointerCount

                                            if (pointerCount > 1) {
                                                var dst = Float.MAX_VALUE

                                                for (index in 0 until pointerCount) {
                                                    val outCur = PointF(motionEvent.getX(index), motionEvent.getY(index))
                                                    val oldX = lastTouchPoint.x - outCur.x
                                                    val oldY = lastTouchPoint.y - outCur.y
                                                    val newDst = oldY * oldY + oldX * oldX

                                                    if (newDst < dst) {
                                                        currentPoint = outCur
                                                        dst = newDst
                                                    }
                                                }
                                            }

                                            // Recorded only for translation; the crop values still
                                            // come from the offset to the touch-down point.
                                            lastTouchPoint = currentPoint

                                            // Translation slides the crop window across the
                                            // picture. The offset is converted to points as for
                                            // handle drags, then added to left and top and
                                            // subtracted from right and bottom.
                                            trackStates.find { trackControlState -> trackControlState.isSelected }
                                                ?.let { trackControlState ->
                                                    floatArrayOf(delta.x, delta.y)
                                                        .let { (x, y) -> PointF(x, y) }
                                                        .let { cur ->
                                                            val cX =
                                                                (cur.x * 100f) / (trackControlState.kX * this.height * renderScaleFactor * trackControlState.cropScaleX)
                                                            val cY =
                                                                (cur.y * 100f) / (trackControlState.kY * this.height * renderScaleFactor * trackControlState.cropScaleY)

                                                            // Each side is clamped between 0 and the sum of
                                                            // itself and its opposite, so that sum, the total
                                                            // cropped share, stays the same. For example, left
                                                            // 10 and right 20 with an offset of 5 points give 15
                                                            // and 15; an offset of 25 gives min(35, 30) = 30 and
                                                            // max(0, −5) = 0.
                                                            transformationStateList.find { trackState -> trackState.isSelected }
                                                                ?.let { trackState ->
                                                                    val sX =
                                                                        max(
                                                                            0f,
                                                                            (trackState.cropping.left + cX)
                                                                        ).let {
                                                                            min(
                                                                                it,
                                                                                (trackState.cropping.left + trackState.cropping.right)
                                                                            )
                                                                        }
                                                                    val sY =
                                                                        max(
                                                                            0f,
                                                                            (trackState.cropping.top + cY)
                                                                        ).let {
                                                                            min(
                                                                                it,
                                                                                (trackState.cropping.top + trackState.cropping.bottom)
                                                                            )
                                                                        }
                                                                    val eX =
                                                                        max(
                                                                            0f,
                                                                            (trackState.cropping.right - cX)
                                                                        ).let {
                                                                            min(
                                                                                it,
                                                                                (trackState.cropping.right + trackState.cropping.left)
                                                                            )
                                                                        }
                                                                    val eY =
                                                                        max(
                                                                            0f,
                                                                            (trackState.cropping.bottom - cY)
                                                                        ).let {
                                                                            min(
                                                                                it,
                                                                                (trackState.cropping.bottom + trackState.cropping.top)
                                                                            )
                                                                        }

                                                                    // Only cropping changes; the rest of the selected
                                                                    // state is copied.
                                                                    trackState.cropping.copy(
                                                                        left = sX,
                                                                        top = sY,
                                                                        right = eX,
                                                                        bottom = eY
                                                                    )
                                                                        .let { crop ->
                                                                            trackState.copy(
                                                                                cropping = crop
                                                                            )
                                                                        }
                                                                }?.let { newTransformationState ->
                                                                    this.dragTransformationState =
                                                                        newTransformationState

                                                                    // The same refresh as applyCrop, except that the
                                                                    // notifier gets 0.
                                                                    replaceState(newTransformationState)
                                                                        .let { list ->
                                                                            updateTrackStates(list)
                                                                            invalidate()

                                                                            post(
                                                                                TransformationNotifier(
                                                                                    this@CroppingControlView,
                                                                                    list,
                                                                                    0
                                                                                )
                                                                            )
                                                                        }
                                                                }
                                                        }
                                                }
                                        }

                                        else -> Unit
                                    }
                                }
                        } ?: return true
                }

                // Does nothing until dragTransformationState has been set, either by a selected
                // state in the list or by a drag.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!::dragTransformationState.isInitialized) return true
                    // Ends every gesture that gets this far, even a tap that never dragged. The
                    // final list goes to the listener first, then the drag flag is cleared, which
                    // fires onStopDragging if a drag was running.
                    replaceState(this.dragTransformationState).let { newList ->
                        this.onTransformationStateChangeListener?.invoke(newList)
                        this.cropHandle = CropHandle.None
                        setDragging(false)
                        // This must follow setDragging(false), because while isDragging is true
                        // the setter drops the list. The assignment also rebuilds the geometry
                        // from it.
                        this.transformationStateList = newList
                        // Lets the parent intercept touches again.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

        // Ignored multi-pointer events are consumed too.
        return true
    }
}
