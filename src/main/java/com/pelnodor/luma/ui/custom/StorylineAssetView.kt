package com.pelnodor.luma.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.LumaTrackType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.TrimSide
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.getTrimmedPoints
import com.pelnodor.luma.domain.entity.hasChangeState
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.widget.filters.VolumeSliderView

import app.di2.AppContainer

import app.export.files.TitleBitmapRenderer
import app.export.files.isVisibleOnScreen

import app.storyline2.StoryLineTouchHelper

import app.luma.sorting.AssetSupportState
import app.luma.sorting.StorylineAssetImageTarget
import app.luma.sorting.StorylineItemStyle

import listeners.AssetViewErrorListener as AssetErrorListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import app.async.frameMillis

import ui.touch.TouchGestureListener

@SuppressLint("ClickableViewAccessibility")
class StorylineAssetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * [bindAsset] with its defaults, as the Java track view (StorylineTrackView) calls the
         * synthetic bindAsset$default: bit 7 of [mask] takes the default drawable, bit 8 the default
         * bitmap, bit 9 the default locked flag, bit 10 the default force flag.
         */
        @JvmStatic
        fun bind(
            view: StorylineAssetView, projectRatio: Float, frameRate: Float, zoom: Float, clipStyle: ClipStyle,
            trackType: LumaTrackType, editMode: LumaTrack.EditMode, asset: MediaAsset, drawable: Drawable?,
            bitmap: Bitmap?, lockedTrack: Boolean, force: Boolean, hidden: Boolean, mask: Int,
        ) = view.bindAsset(
            projectRatio, frameRate, zoom, clipStyle, trackType, editMode, asset,
            if (mask and 128 != 0) null else drawable,
            if (mask and 256 != 0) null else bitmap,
            if (mask and 512 != 0) false else lockedTrack,
            if (mask and 1024 != 0) false else force,
            hidden,
        )

        private val ITEM_STYLE: StorylineItemStyle = AppContainer.instance().storylineItemStyle
    }

    private val touchListener: TouchGestureListener = TouchGestureListener(
        context,
        onSingleTap = { currentAsset?.let { onAssetClick?.invoke(it) } },
        onDoubleTap = { currentAsset?.let { onDoubleAssetClick?.invoke(it) } },
        onTripleTap = { currentAsset?.let { onTripleAssetClick?.invoke(it) } },
        scrollEnabled = true,
        // The gesture listener reports a long tap by its point; the listener gets it as a down event there.
        // The long tap's point goes to the row's listener (StorylineEventHandler 1 takes it as two floats).
        onLongTap = { x, y -> if (currentAsset != null) onLongTapListener?.invoke(x.toFloat(), y.toFloat()) },
        onTwoFingersMove = { currentAsset?.let { onTwoFingersClick?.invoke(it) } }
    )

    /**
     * Single tap listener
     */
    var onAssetClick: ((MediaAsset) -> Unit)? = null

    /**
     * Double asset click
     * */
    var onDoubleAssetClick: ((MediaAsset) -> Unit)? = null

    /**
     *
     * Triple tap listener
     */
    var onTripleAssetClick: ((MediaAsset) -> Unit)? = null

    /**
     *Long tap listener
     */
    var onLongTapListener: ((Float, Float) -> Unit)? = null

    /**
     * Two fingers listener
     */
    var onTwoFingersClick: ((MediaAsset) -> Unit)? = null

    /**
     * Error listener
     */
    var onAssetViewErrorListener: (AssetErrorListener)? = null

    private val imageTarget = StorylineAssetImageTarget(this)

    /**
     * need check asset image before find in bitmap cache
     */
    private var needCheckImage = true

    /**
     * Check if asset is on locked track
     */
    private var lockedTrack = false

    /**
     * currently displayed asset, not sealed
     */
    private var currentAsset: MediaAsset? = null

    /**
     * sealed asset
     */
    private var sealedAsset: MediaAsset? = null

    /**
     * Amplitude multiplier for the waveform
     */
    private var scaleFactor: Float = 1F

    /**
     * Ratio the thumbnail was requested for
     */
    private var projectRatio = 0F

    /**
     * Frames per second used to convert time to pixels and text
     */
    var frameRate = 0F

    /**
     * Check if asset hidden
     */
    private var hidden: Boolean = false

    /**
     * flag that the waveform is shown while the view is visible
     */
    private var oscillogramDrawn = false

    /**
     * drag on drop mode
     */
    private var dragOnDrop: Boolean = false

    /**
     * Bitmap to draw
     */
    var thumbBitmap: Bitmap? = null

    /**
     * flag for transition view if it has 2 clips
     */
    private var hasBothClips = false

    /**
     * flag for loading
     */
    @JvmField var thumbLoading = false

    /**
     * flag for checking state of the icons
     */
    @JvmField var thumbValid = false

    /**
     * flag for drawing shadows under icons and text
     */
    private var hasBorder: Boolean = false

    /**
     * Asset background
     */
    private var backgroundDrawable: ColorDrawable? = null

    /**
     * Start position for displaying waveform
     */
    private var levelStartMicros = 0L

    /**
     * End position for displaying waveform
     */
    private var levelEndMicros = 0L

    /**
     * View width and height
     */
    var viewWidth = 0
    var viewHeight = 0

    /**
     * Side of trim
     */
    var trimSide: TrimSide? = null

    /**
     * Start position for trim
     */
    var startTrimPosition = 0L

    /**
     * Storyline zoom used to convert time to pixels
     */
    var zoom = 1F

    /**
     * Ratio of icon
     */
    @JvmField var thumbRatio = 1F

    /**
     *  Duration and speed text
     */
    private var durationText = ""
    private var speedText = ""

    /**
     * Asset text color
     */
    private var textColor = -1

    /**
     * Check if asset supported, need to recreate proxy or it requires to be downloaded
     */
    private var supportState = AssetSupportState.Supported

    /**
     * Asset waveform
     */
    private var oscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * Level line
     */
    private var levelPoints: List<PointF> = listOf(
        PointF(0f, VolumeSliderView.volumeToLevel(0f)),
        PointF(1f, VolumeSliderView.volumeToLevel(0f))
    )

    /**
     * Level line path
     */
    private var levelPathPoints: List<PointF> = levelPoints

    /**
     * Corner radius
     */
    private val cornerRadii = FloatArray(8)

    /**
     * flag that the audio waveform has to be redrawn
     */
    private var needsOscillogramUpdate = true

    /**
     * Coroutine scope
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Pending title render, and whether one was cancelled when the view was detached
     */
    private var titleJob: Job? = null
    private var titleLoadCancelled = false


    private var trackType: LumaTrackType = LumaTrackType.Video
    var editMode: LumaTrack.EditMode = LumaTrack.EditMode.OVERWRITE
    var clipStyle: ClipStyle = ClipStyle.NoWaveform
    private val iconDrawables = ArrayList<Drawable>()

    private val dstRect = RectF()
    private val bounds = RectF()

    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG)

    private val paintTransition = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ITEM_STYLE.transitionBackgroundColor
    }

    private val paintTrimOverlay = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ITEM_STYLE.trimOverlayColor
        style = Paint.Style.FILL
    }

    private val paintWaveStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ITEM_STYLE.waveformStrokeColor
        style = Paint.Style.STROKE
        strokeWidth = ITEM_STYLE.waveformStrokeWidth.toFloat()
    }

    private val wavePath = Path()
    private val clipPath = Path()
    private val tempPath = Path()

    init {
        setOnTouchListener { _, event -> touchListener.onTouch(this@StorylineAssetView, event) }
    }

    private val targetThumbWidth: Int
        get() = when (trackType.ordinal) {
            0 -> ITEM_STYLE.basisLineWidth
            else -> ITEM_STYLE.secondaryLineWidth
        }
    private val targetThumbHeight: Int
        get() = when (trackType.ordinal) {
            0 -> ITEM_STYLE.basisLineHeight
            else -> ITEM_STYLE.secondaryLineHeight
        }

    private val viewWidthCorrect: Int get() = viewWidth
    private val viewHeightCorrect: Int get() = viewHeight

    val asset: MediaAsset get() = currentAsset!!

    val assetCanNull: MediaAsset? get() = currentAsset

    val assetId: Int get() = currentAsset?.id ?: 0

    val assetLeftPosition: Long get() = currentAsset?.viewStartPosition ?: 0L

    val assetRightPosition: Long get() = currentAsset?.viewEndPosition ?: 0L

    fun bindAsset(
        projectRatio: Float,
        frameRate: Float,
        zoom: Float,
        newClipStyle: ClipStyle,
        newTrackType: LumaTrackType,
        newEditMode: LumaTrack.EditMode,
        newAsset: MediaAsset,
        drawable: Drawable? = null,
        bitmap: Bitmap? = null,
        lockedTrack: Boolean = false,
        force: Boolean = false,
        hidden: Boolean
    ) {
        val current = currentAsset
        // The early exit only swaps in the new asset object when nothing that affects layout or
        // drawing differs; sealedAsset holds a snapshot from the last full bind, so in-place
        // mutations of the live asset are caught by comparing against it. The !! is sound only
        // because sealedAsset is set whenever currentAsset was set through a full bind.
        val unchanged = current != null && current.id == newAsset.id && !force
                && this.projectRatio == projectRatio && this.frameRate == frameRate
                && this.lockedTrack == lockedTrack && this.zoom == zoom && clipStyle == newClipStyle
                && trackType == newTrackType && editMode == newEditMode
                && !sealedAsset!!.hasChangeState(newAsset) && this.hidden == hidden
                && !sealedAsset!!.hasChangeState(currentAsset!!)

        // Even when unchanged the reference is replaced, so click callbacks receive the newest
        // asset object.
        if (unchanged) {
            currentAsset = newAsset
            return
        }

        this.hidden = hidden
        val oldRatio = this.projectRatio
        val oldClipStyle = clipStyle
        this.lockedTrack = lockedTrack
        // A clip on a locked track cannot show as selected; this mutates the caller's asset before
        // isSelected is read below.
        if (lockedTrack) newAsset.isSelected = false
        this.projectRatio = projectRatio
        this.frameRate = frameRate
        this.zoom = zoom
        clipStyle = newClipStyle
        trackType = newTrackType
        editMode = newEditMode
        needsOscillogramUpdate = true
        isSelected = newAsset.isSelected

        val durationWidth = timeToPx(newAsset.viewDuration)
        // Real assets are at least 20 px wide so they stay tappable; id 0 keeps its exact width,
        // and onDraw skips id 0 entirely.
        viewWidth = if (newAsset.id != 0) max(durationWidth, 20) else durationWidth
        // Ordinal 0 is the primary track, 1 the secondary, anything else uses the other height;
        // reordering LumaTrackType changes these sizes.
        viewHeight = when (newTrackType.ordinal) {
            0 -> ITEM_STYLE.primaryTrackHeight
            1 -> ITEM_STYLE.secondaryTrackHeight
            else -> ITEM_STYLE.otherTrackHeight
        }
        visibility = VISIBLE
        // applyAsset receives the previous ratio and clip style, not the new ones, so setThumbnail
        // can compare old against new and reuse the bitmap when they match.
        applyAsset(newAsset, oldRatio, oldClipStyle, drawable, bitmap)
        // Assigned after applyAsset on purpose: setThumbnail compares the new asset against
        // currentAsset, which must still be the previous one here.
        currentAsset = newAsset

        // Square off the corners that touch a transition
        cornerRadii.fill(ITEM_STYLE.itemCornerRadius.toFloat())
        // cornerRadii holds four x/y pairs clockwise from top-left: 0-1 top-left, 2-3 top-right,
        // 4-5 bottom-right, 6-7 bottom-left. Sides touching a transition are squared so neighbours
        // join without a gap.
        currentAsset?.let { asset ->
            if (asset.isTransition) {
                val transition = asset as MediaAsset.Transition
                // A bridge transition touches clips on both sides, so every corner is square.
                if (transition.isBridgeTransition) {
                    cornerRadii.fill(0f)
                } else if (transition.isStartTransition) {
                    cornerRadii[2] = 0f
                    cornerRadii[3] = 0f
                    cornerRadii[4] = 0f
                    cornerRadii[5] = 0f
                } else {
                    cornerRadii[0] = 0f
                    cornerRadii[1] = 0f
                    cornerRadii[6] = 0f
                    cornerRadii[7] = 0f
                }
            } else {
                // A clip with a start transition squares its left side, and one with an end
                // transition its right side; both may apply.
                if (asset.startTransition != null) {
                    cornerRadii[0] = 0f
                    cornerRadii[1] = 0f
                    cornerRadii[6] = 0f
                    cornerRadii[7] = 0f
                }
                if (asset.endTransition != null) {
                    cornerRadii[2] = 0f
                    cornerRadii[3] = 0f
                    cornerRadii[4] = 0f
                    cornerRadii[5] = 0f
                }
            }
        }

        // Snapshot taken after applyAsset so the next bind can tell whether the asset changed
        // since this one, even if the caller mutated the same instance.
        sealedAsset = newAsset.sealedCopy()

        // Assets are laid out after a fixed 3000 px offset
        val leftMargin = timeToPx(newAsset.viewStartPosition) + 3000
        // If size and margin already match, only a redraw is needed; setting layoutParams would
        // request a full layout pass.
        if (width == viewWidth && height == viewHeight) {
            val currentParams = layoutParams as? ViewGroup.MarginLayoutParams
            if ((currentParams?.leftMargin ?: 0) == leftMargin) {
                invalidate()
                return
            }
        }
        // Requires the parent to supply MarginLayoutParams; any other type throws here.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Measured and laid out immediately so width, height and bounds are valid before the
        // parent's next layout pass; onSizeChanged fires from this layout call.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, viewWidth, viewHeight)
        params.width = viewWidth
        params.height = viewHeight
        params.leftMargin = leftMargin
        layoutParams = params
    }

    private fun setLevelPoints(value: List<PointF>) {
        levelPoints = value
        updateLevelPath()
    }

    fun drawWaveform(canvas: Canvas) {
        // Waveforms are skipped below 21 px, where they would be unreadable.
        if (currentAsset?.hasAudio == true && viewWidthCorrect >= 21) {
            // Off-screen views skip the costly path build unless being dragged; clearing
            // oscillogramDrawn lets invalidateWaveformIfNeeded redraw them once they scroll back
            // in.
            if (!isVisibleOnScreen() && !dragOnDrop) {
                oscillogramDrawn = false
                return
            }
            oscillogramDrawn = true

            paintFill.let { p ->
                p.clearShadowLayer()
                p.color = ITEM_STYLE.waveformColor
                p.strokeWidth = ITEM_STYLE.audioStrokeWidth.toFloat()

                if (oscillogram.points.isNotEmpty() && viewWidthCorrect > 0) {
                    val points = oscillogram.getTrimmedPoints(
                        levelStartMicros,
                        levelEndMicros,
                        frameRate,
                        currentAsset?.speedFactor ?: 1f
                    )
                    tempPath.reset()
                    wavePath.reset()
                    // Each sample gets an equal slice of the width. Example: 400 px and 800 points
                    // gives 0.5 px per point.
                    val pointWidth = viewWidthCorrect.toFloat() / points.size
                    val bottomY = viewHeightCorrect - ITEM_STYLE.itemVerticalPadding.toFloat()
                    var currentX: Float = 0f
                    var prevX = 0f
                    var prevY = bottomY // Запускаем с BottomY для "дна"
                    tempPath.moveTo(currentX, bottomY)
                    val targetPoints = viewWidthCorrect
                    // Samples are grouped so roughly two groups fall per pixel, at least one
                    // sample each. Example: 4000 points over 400 px gives step 5.
                    val step = max(1, (points.size / targetPoints / 2))
                    val limitIndex = points.size - 1
                    for (i in 0..limitIndex step step) {
                        // The peak absolute value of each group is kept so short spikes survive
                        // the downsampling.
                        val absMax = points.subList(i, min(points.size, i + step))
                            .map { abs(it) }
                            .max()
                        currentX = i * pointWidth
                        // Y grows downward, so a louder peak sits higher; min keeps the curve from
                        // dropping below the baseline when the scaled amplitude is negative.
                        val currentY = min(bottomY, (1f - absMax * scaleFactor) * bottomY)
                        // Both control points share the mid x, giving a smooth S-curve from the
                        // previous peak to the current one.
                        val controlX = (prevX + currentX) / 2f
                        tempPath.cubicTo(
                            controlX, prevY,
                            controlX, currentY,
                            currentX, currentY
                        )

                        prevX = currentX
                        // wavePath repeats the curve without the baseline edges, so only the top
                        // outline is stroked.
                        wavePath.cubicTo(
                            controlX, prevY,
                            controlX, currentY,
                            currentX, currentY
                        )
                        prevY = currentY
                    }
                    // Brings the fill back down to the baseline so close() seals the area under
                    // the curve.
                    tempPath.cubicTo(
                        currentX, prevY,
                        currentX + pointWidth, bottomY,
                        currentX, bottomY
                    )

                    tempPath.close()
                    p.style = Paint.Style.FILL
                    canvas.drawPath(tempPath, p)
                    canvas.drawPath(wavePath, paintWaveStroke)

                    // Cleared only after a real path was drawn, so an empty oscillogram keeps
                    // requesting updates.
                    needsOscillogramUpdate = false
                }
                // The volume level line is drawn even when there are no waveform points.
                p.style = Paint.Style.STROKE
                p.strokeWidth = ITEM_STYLE.levelStrokeWidth.toFloat()
                for (i in 1 until levelPathPoints.size) {
                    val p1 = levelPathPoints[i - 1]
                    val p2 = levelPathPoints[i]
                    canvas.drawLine(p1.x, p1.y, p2.x, p2.y, p)
                }
            }
        }
    }

    /**
     * Converts a time to pixels: 7 px per frame, scaled by zoom
     */
    fun timeToPx(time: Long): Int =
        (frameMillis(frameRate, time) / 1000.0 * frameRate * 7.0 * zoom).roundToInt()

    fun colorDrawableFromStateList(colorStateListResId: Int): ColorDrawable {
        val colorState = context.getColorStateList(colorStateListResId)
        // The color follows the current drawable state (for example selected), falling back to the
        // list's default.
        val colorValue = colorState.getColorForState(drawableState, colorState.defaultColor)
        return ColorDrawable(colorValue)
    }

    /**
     * Fits the target box to the ratio: width is kept and height grows when the ratio needs a
     * taller box, otherwise height is kept and width may shrink. Example: 160x90 target at ratio
     * 1.0 gives height 160, so 160x160; at ratio 4.0 gives 40 < 90, so width min(160, 360) = 160,
     * size 160x90.
     */
    fun thumbSizeForRatio(ratio: Float): Size {
        var width = targetThumbWidth
        var height = targetThumbHeight

        val h = ceil(width / ratio).toInt()

        if (h < height) width = min(width, ceil(height * ratio).toInt())
        else height = h

        return Size(width, height)
    }

    fun hasThumbSpace(): Boolean =
        viewWidthCorrect > thumbWidthInt * 4 / 3 && thumbValid

    private var thumbWidthInt: Int = 0
    private var thumbTargetHeight: Int = 0

    /** The thumbnail's size and target under the names the first-commit LoadTitleThumbnailCoroutine reads. */
    val titleThumbnailWidth: Int get() = thumbWidthInt
    val titleThumbnailHeight: Int get() = thumbTargetHeight
    val thumbnailTarget: StorylineAssetImageTarget get() = imageTarget

    /** Redraws the clip (the storyline's refresh request, StateUpdateRunnable 23). */
    fun refresh() = invalidate()

    fun invalidateWaveformIfNeeded() {
        val asset = currentAsset
        // Redraws when the waveform was not yet shown, or when new data is pending and the view is
        // wide enough and has points; only visible views are invalidated.
        if (asset != null && asset.hasAudio
            && (!oscillogramDrawn || needsOscillogramUpdate && viewWidthCorrect >= 21 && oscillogram.points.isNotEmpty())
            && isVisibleOnScreen()
        ) {
            // Set before the draw happens so repeated calls do not queue more redraws.
            oscillogramDrawn = true
            invalidate()
        }
    }

    /**
     * Applies the asset: thumbnail, background, support state, indicator icons and texts
     */
    fun applyAsset(
        asset: MediaAsset,
        ratio: Float,
        clipStyle: ClipStyle,
        drawable: Drawable?,
        bitmap: Bitmap?
    ) {
        // Thumbnail errors are passed to the error listener so the remaining asset state is still
        // applied.
        try {
            setThumbnail(asset, ratio, clipStyle, drawable, bitmap, false)
        } catch (ex: Exception) {
            onAssetViewErrorListener?.onError(ex)
        }

        if (asset is MediaAsset.Transition) {
            backgroundDrawable = null
            hasBothClips = (
                    asset.clipAAttrs != null) && (
                    asset.clipBAttrs != null
                    )

            textColor = Color.WHITE
            hasBorder = true
            supportState = AssetSupportState.Supported
        } else if (asset is MediaAsset.Audio || trackType == LumaTrackType.Audio) {
            backgroundDrawable = colorDrawableFromStateList(ITEM_STYLE.audioSelectorColor)
            textColor = Color.BLACK
            hasBorder = false
            supportState = if (!asset.isRemoteAssetAbsent && !asset.isExternalAssetAbsent)
                AssetSupportState.Supported else AssetSupportState.DownloadRequired
        } else if (asset is MediaAsset.Video) {
            textColor = context.getColor(R.color.white)
            backgroundDrawable = colorDrawableFromStateList(ITEM_STYLE.clipSelectorColor)
            hasBorder = true
            supportState = when {
                asset.isProxyRequired -> AssetSupportState.ProxyRequired
                !asset.isRemoteAssetAbsent && !asset.isExternalAssetAbsent ->
                    if (asset.isUnsupportedVideo) AssetSupportState.Unsupported else AssetSupportState.Supported
                else -> AssetSupportState.DownloadRequired
            }
        } else if (asset is MediaAsset.Image || asset is MediaAsset.Title) {
            backgroundDrawable = colorDrawableFromStateList(ITEM_STYLE.clipSelectorColor)
            textColor = Color.WHITE
            hasBorder = true
            supportState = if (asset.isExternalAssetAbsent) AssetSupportState.DownloadRequired else AssetSupportState.Supported
        } else if (asset is MediaAsset.Blank) {
            backgroundDrawable = ITEM_STYLE.blankBackground
            textColor = Color.WHITE
            hasBorder = true
            supportState = AssetSupportState.Supported
        }

        // A non-white tag replaces the type's background; the White and null branches exist only
        // to keep the when exhaustive.
        if (asset.colorTag != ColorTag.White) {
            val colorRes = when (asset.colorTag) {
                null, ColorTag.White -> R.color.color_tag_white_selector
                ColorTag.Purple -> R.color.color_tag_purple_selector
                ColorTag.Blue -> R.color.color_tag_blue_selector
                ColorTag.Green -> R.color.color_tag_green_selector
                ColorTag.Yellow -> R.color.color_tag_yellow_selector
                ColorTag.Orange -> R.color.color_tag_orange_selector
                ColorTag.Red -> R.color.color_tag_red_selector
            }

            backgroundDrawable = colorDrawableFromStateList(colorRes)
        }

        durationText = "${com.bumptech.glide.c_2.d(frameRate, asset.viewDuration)} ${asset.name}"

        val effectList: List<Effect> = if (asset is MediaAsset.Video || asset is MediaAsset.Image
            || asset is MediaAsset.Title || asset is MediaAsset.Audio || asset is MediaAsset.Blank) {
            asset.effectList
        } else emptyList()

        val hasFitFrame = effectList.asSequence()
            .filterIsInstance<Effect.Transformation>()
            .any { it.assets.isNotEmpty() }

        val videoFilters: List<VideoFilter> = effectList.asSequence()
            .filterIsInstance<Effect.Video>()
            .flatMap { it.assets }
            .map { it.startEffect }
            .toList()

        val userAudioFilters = effectList.filterIsInstance<Effect.Audio>()
            .flatMap { it.assets }
            .map { it.startEffect }
            .filter { it !is AudioFilter.Configuration && it !is AudioFilter.Volume && it !is AudioFilter.Pan && it !is AudioFilter.GraphicEQ }
            .size

        val colorsFilters = videoFilters.count { it is VideoFilter.ColorFilter || it is VideoFilter.UserFilter }

        iconDrawables.clear()
        val clipA = (asset as? MediaAsset.Transition)?.clipAAttrs
        val clipB = (asset as? MediaAsset.Transition)?.clipBAttrs

        // The A and B trim markers appear only when the transition is shorter than the asset.
        if (clipA != null && clipA.transitionDuration < asset.actualDuration) {
            ITEM_STYLE.trimAIndicator?.let { iconDrawables.add(it) }
        }

        if (clipB != null && clipB.transitionDuration < asset.actualDuration) {
            ITEM_STYLE.trimBIndicator?.let { iconDrawables.add(it) }
        }

        if (hasFitFrame) ITEM_STYLE.fitFrameIndicator?.let { iconDrawables.add(it) }
        if (colorsFilters > 0) ITEM_STYLE.colorIndicator?.let { iconDrawables.add(it) }
        // The audio icon marks video that carries sound, and is omitted on audio tracks where
        // sound is already implied.
        if (trackType != LumaTrackType.Audio && asset is MediaAsset.Video && asset.hasAudio)
            ITEM_STYLE.audioIndicator?.let { iconDrawables.add(it) }

        // Filters
        // Video
        if (videoFilters.isNotEmpty()) ITEM_STYLE.fxIndicator?.let { iconDrawables.add(it) }
        // Audio
        if (userAudioFilters > 0) ITEM_STYLE.audioEffectsIndicator?.let { iconDrawables.add(it) }

        // Speed
        val speedFactor = (asset.speedFactor * 100).roundToInt()
        if (speedFactor != 100) {
            speedText = "$speedFactor%"
            ITEM_STYLE.speedIndicator?.let { iconDrawables.add(it) }
        } else
            speedText = ""

        // While dragging, an asset with no waveform data skips the level update so the drag does
        // not keep requesting redraws.
        if (dragOnDrop && asset.audioOscillogram.points.isEmpty()) {
            needsOscillogramUpdate = false
        } else updateAudioLevel(asset)
    }


    fun setThumbnail(
        newAsset: MediaAsset,
        ratio: Float,
        clipStyle: ClipStyle,
        drawable: Drawable?,
        bitmap: Bitmap?,
        force: Boolean
    ) {
        thumbTargetHeight = targetThumbHeight

        val current = currentAsset
        // Same id and offset means the same source frame, unless force demands a reload.
        val isSameAsset = current != null && newAsset.id == current.id && newAsset.offset == current.offset && !force

        // The loaded or loading bitmap is kept when nothing that affects the image changed; a
        // title is also reloaded when the ratio moved by 0.005 or more.
        val isCanUseBitmap = isSameAsset
                && (newAsset as? MediaAsset.Title)?.titleModel == (current as? MediaAsset.Title)?.titleModel
                && (thumbBitmap != null || thumbLoading)
                && (current !is MediaAsset.Title || abs(ratio - projectRatio) < 0.005)
                && clipStyle == this.clipStyle

        if (isCanUseBitmap) return

        // A different asset or start frame clears any pending Glide request and old bitmap so a late
        // load cannot paint the wrong thumbnail.
        if (this.needCheckImage && (newAsset.id != currentAsset?.id || newAsset.offset != currentAsset?.offset)) {
            Glide.with(this).clear(this)
            thumbBitmap = null
        }
        titleJob?.cancel()
        titleLoadCancelled = false
        thumbLoading = false

        when {
            newAsset is MediaAsset.Transition -> {
                thumbValid = true

                if (drawable == null) {
                    if (this.needCheckImage) {
                        // Transition icons are requested square at the thumb height.
                        thumbWidthInt = thumbTargetHeight
                        thumbLoading = true
                        val transitionEffect = newAsset.transitionEffect

                        Glide.with(this)
                            .asBitmap()
                            .load("file:///android_asset/${transitionEffect.src}")
                            .override(thumbWidthInt, thumbTargetHeight)
                            .centerCrop()
                            .into(imageTarget)
                    } else thumbValid = false
                } else {
                    // A supplied drawable is scaled to the thumb height keeping its aspect.
                    // Example: 200x100 drawable at height 50 gives scale 2 and width 100.
                    val scale = drawable.intrinsicHeight.toFloat() / thumbTargetHeight
                    thumbWidthInt = (drawable.intrinsicWidth / scale).toInt()
                    thumbBitmap = drawable.toBitmap(thumbWidthInt, thumbTargetHeight)
                }
            }

            // Clip styles without icons, audio tracks and blanks draw no thumbnail.
            this.clipStyle == ClipStyle.NoIcon || trackType == LumaTrackType.Audio || newAsset is MediaAsset.Blank -> {
                thumbValid = false
            }

            newAsset is MediaAsset.Image -> {
                thumbValid = true
                val size = thumbSizeForRatio(newAsset.ratio)
                thumbWidthInt = size.width
                thumbTargetHeight = size.height

                if (drawable == null) {
                    if (this.needCheckImage) {
                        thumbLoading = true
                        Glide.with(this)
                            .asBitmap()
                            .load(newAsset.clipIconSrc)
                            .override(thumbWidthInt, thumbTargetHeight)
                            .into(imageTarget)
                    } else thumbValid = false
                } else thumbBitmap = drawable.toBitmap(thumbWidthInt, thumbTargetHeight)
            }

            newAsset is MediaAsset.Title -> {
                thumbValid = true
                val size = thumbSizeForRatio(newAsset.assetRatio)
                thumbWidthInt = size.width
                thumbTargetHeight = size.height

                if (drawable == null) {
                    if (this.needCheckImage) {
                        thumbLoading = true
                        // The title is drawn to a bitmap (first-commit LoadTitleThumbnailCoroutine), which the
                        // request posted to the main thread only wraps.
                        titleJob = scope.launch {
                            val bitmap = TitleBitmapRenderer.render(newAsset.titleModel, context, size.width, size.height, false, 24)
                            withContext(Dispatchers.Main) {
                                Glide.with(this@StorylineAssetView)
                                    .asBitmap()
                                    .load(bitmap)
                                    .override(thumbWidthInt, thumbTargetHeight)
                                    .into(imageTarget)
                            }
                        }
                    } else thumbValid = false
                } else thumbBitmap = drawable.toBitmap(thumbWidthInt, thumbTargetHeight)
            }

            newAsset is MediaAsset.Video -> {
                thumbValid = true
                var width = targetThumbWidth
                var height = targetThumbHeight
                // At plus or minus 90 and 270 degrees width and height swap, so the ratio is used
                // inverted.
                val rotated = newAsset.videoRotation == 90f || newAsset.videoRotation == -90f ||
                        newAsset.videoRotation == 270f

                val scaledHeight = (if (!rotated) ceil(width / newAsset.ratio) else ceil(newAsset.ratio * width)).toInt()
                if (scaledHeight < height) {
                    width = if (!rotated) min(width, ceil(newAsset.ratio * height).toInt())
                    else min(width, ceil(height / newAsset.ratio).toInt())
                } else {
                    height = scaledHeight
                }
                val size = Size(width, height)

                thumbWidthInt = size.width
                thumbTargetHeight = size.height

                // A supplied bitmap takes priority over a drawable or a new load.
                if (bitmap != null) {
                    thumbBitmap = bitmap
                    invalidate()
                } else {
                    if (drawable == null) {
                        if (this.needCheckImage) {
                            thumbLoading = true
                            // A Glide frame request is made only when no bitmap is already shown,
                            // so the old thumbnail stays until replaced.
                            if (thumbBitmap == null) {
                                val options = RequestOptions().frame(newAsset.offsetMicros)
                                Glide.with(this)
                                    .asBitmap()
                                    .load(newAsset.clipIconSrc)
                                    .apply(options)
                                    .override(thumbWidthInt, thumbTargetHeight)
                                    .into(imageTarget)
                            }
                        } else {
                            thumbValid = false
                        }
                    } else {
                        thumbBitmap = drawable.toBitmap(thumbWidthInt, thumbTargetHeight)
                    }
                }
            }

            else -> {
                thumbValid = false
            }
        }
    }

    fun updateAudioLevel(asset: MediaAsset) {
        // No waveform work happens in the NoWaveform style, without audio, or with zero or
        // negative duration.
        val isAudioRaw = clipStyle == ClipStyle.NoWaveform || !asset.hasAudio || asset.duration <= 0L

        if (!isAudioRaw) {
            // all other: Asset with audio
            oscillogram = asset.audioOscillogram
            val oscillogram = oscillogram.points

            if (oscillogram.isNotEmpty()) {

                // The receiver is unused. If peak * 1.5 exceeds 1 the scale is 1, otherwise 1.5.
                // Example: peak 0.5 gives 0.75, so scale 1.5; peak 0.8 gives 1.2, so scale 1.
                fun Float.calculateNormalizedAmplitude(factor: Float = 1.5f): Float {
                    var maxVal: Float

                    oscillogram.iterator().let { iterator ->
                        if (!iterator.hasNext()) throw NoSuchElementException()
                        var max: Float = abs(iterator.next())
                        while (iterator.hasNext()) max = max(max, abs(iterator.next()))
                        maxVal = max
                    }
                    val boosted = maxVal * factor

                    return if (boosted > 1f) 1f else factor
                }
                scaleFactor = 1f.calculateNormalizedAmplitude()

                // The waveform window excludes the parts covered by transitions: it starts after
                // the incoming transition and ends before the outgoing one.
                levelStartMicros = (asset.startTransition
                    ?.let { it.clipBAttrs?.transitionDuration ?: 0L }
                    ?: 0L) + asset.offset

                levelEndMicros = asset.trimPosition - (asset.endTransition?.clipAAttrs?.transitionDuration
                    ?: 0L)
            }

            val audioEffect = asset.effectList.filterIsInstance<Effect.Audio>().firstOrNull()

            val volumeFilters =
                audioEffect?.assets?.filter { it.startEffect is AudioFilter.Volume }

            // Each volume keyframe segment becomes two points with x as a fraction of the asset's
            // duration, sorted by start time so the line runs left to right.
            val points: List<PointF>? = volumeFilters?.let {
                it.sortedBy { filterAsset -> filterAsset.localStartTimeMs }.flatMap { sAsset ->
                    val startX =
                        (sAsset.localStartTimeMs - asset.offset).toFloat().div(asset.actualDuration)

                    val startY =
                        VolumeSliderView.volumeToLevel((sAsset.startEffect as AudioFilter.Volume).volume)
                    val endX =
                        (sAsset.localEndTimeMs - asset.offset).toFloat().div(asset.actualDuration)

                    val endY =
                        VolumeSliderView.volumeToLevel((sAsset.endEffect as AudioFilter.Volume).volume)
                    listOf(
                        PointF(startX, startY),
                        PointF(endX, endY)
                    )
                }
            }

            // With no volume keyframes a flat line at volume 0 spans the whole clip.
            if (points.isNullOrEmpty())
                setLevelPoints(
                    listOf(
                        PointF(0f, VolumeSliderView.volumeToLevel(0f)),
                        PointF(1f, VolumeSliderView.volumeToLevel(0f))
                    )
                )
            else setLevelPoints(points)

        } else if (clipStyle == ClipStyle.NoWaveform) {
            oscillogram = AudioOscillogram()
        } else {
            if (asset.duration == 0L)
                Log.w("StorylineAssetView", "Can't render waveForm with duration=0 (assetId=${asset.id})")
        }
    }

    /** Shows [asset] and lays the view out again at its new width. */
    fun updateLayout(asset: MediaAsset?) {
        updateAsset(asset)
        requestLayout()
    }

    fun updateAsset(asset: MediaAsset?) {
        asset?.let {
            this@StorylineAssetView.currentAsset = it
            val duration = it.actualDuration
            durationText = "${com.bumptech.glide.c_2.d(frameRate, duration)}   ${it.name}"
            // Width is updated without relayout; the layout catches up on the next full bind.
            viewWidth = timeToPx(it.viewDuration)

            updateAudioLevel(it)
            needsOscillogramUpdate = true
            invalidate()
        }
    }

    fun updateLevelPath() {
        // Level runs 0 at the bottom to 1 at the top, clamped, inside an inset of four stroke
        // widths above and below.
        levelPathPoints = levelPoints.map { point ->
            val xPos = point.x * viewWidthCorrect
            val yPos =
                ((1f - point.y.coerceAtLeast(0f).coerceAtMost(1f))) * (viewHeightCorrect.toFloat() - ITEM_STYLE.audioStrokeWidth * 8f) + (ITEM_STYLE.audioStrokeWidth * 4f)
            PointF(xPos, yPos)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels pending title loads; the scope stays usable and a cancelled load starts again
        // when the view is reattached.
        if (titleJob?.isActive == true) {
            thumbLoading = false
            titleLoadCancelled = true
        }
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val asset = currentAsset
        if (titleLoadCancelled && asset is MediaAsset.Title) {
            titleLoadCancelled = false
            setThumbnail(asset, projectRatio, clipStyle, null, null, true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val asset = currentAsset ?: return
        // Id 0 assets draw nothing.
        if (asset.id == 0) return

        clipPath.reset()
        clipPath.addRoundRect(
            bounds.left, bounds.top, bounds.right, bounds.bottom,
            cornerRadii, Path.Direction.CW
        )
        // Everything up to restoreToCount is clipped to the rounded shape; the selection border is
        // drawn after, unclipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)

        try {
            // -----------------------------------------------------------------------------------
            // draw
            // -----------------------------------------------------------------------------------
            val current = currentAsset
            if (current is MediaAsset.Transition) {
                paintTransition.color = ITEM_STYLE.transitionBackgroundColor
                canvas.drawRect(bounds, paintTransition)
                paintTransition.color = ITEM_STYLE.transitionForegroundColor
                /* create triangle */
                val clipAAttrs = current.clipAAttrs
                val clipBAttrs = current.clipBAttrs

                // With only clip A the triangle fills the top-right half, with only B the
                // top-left, and with both an hourglass crosses the box.
                if (clipAAttrs != null && clipBAttrs == null) {
                    tempPath.reset()
                    tempPath.moveTo(bounds.left, bounds.top)
                    tempPath.lineTo(bounds.right, bounds.bottom)
                    tempPath.lineTo(bounds.right, bounds.top)
                    tempPath.lineTo(bounds.left, bounds.top)
                    tempPath.close()
                } else if (clipAAttrs == null && clipBAttrs != null) {
                    tempPath.reset()
                    tempPath.moveTo(bounds.left, bounds.bottom)
                    tempPath.lineTo(bounds.right, bounds.top)
                    tempPath.lineTo(bounds.left, bounds.top)
                    tempPath.lineTo(bounds.left, bounds.bottom)
                    tempPath.close()
                } else {
                    tempPath.reset()
                    tempPath.moveTo(bounds.left, bounds.bottom)
                    tempPath.lineTo(bounds.right, bounds.bottom)
                    tempPath.lineTo(bounds.left, bounds.top)
                    tempPath.lineTo(bounds.right, bounds.top)
                    tempPath.lineTo(bounds.left, bounds.bottom)
                    tempPath.close()
                }
                canvas.drawPath(tempPath, paintTransition)
            } else backgroundDrawable?.run {
                setBounds(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
                draw(canvas)
            }

            // thumbnail
            thumbBitmap?.let { bitmap ->
                if (!bitmap.isRecycled && thumbValid) {
                    if (currentAsset is MediaAsset.Video || currentAsset is MediaAsset.Image
                        || currentAsset is MediaAsset.Title
                    ) {
                        // Tall bitmaps are centered vertically and cropped by the clip.
                        if (bitmap.height > viewHeightCorrect) {
                            if (viewWidthCorrect > bitmap.width) {
                                dstRect.left = bounds.left
                                dstRect.right = bounds.left + bitmap.width
                                val diff = (bitmap.height.toFloat() - canvas.height) / 2
                                dstRect.top = -diff
                                dstRect.bottom = viewHeightCorrect + diff
                            } else if (viewWidthCorrect / thumbRatio > viewHeightCorrect) {
                                dstRect.left = bounds.left
                                dstRect.right = bounds.left + viewWidthCorrect
                                val diff = (viewWidthCorrect / thumbRatio - viewHeightCorrect) / 2
                                dstRect.top = -diff
                                dstRect.bottom = viewHeightCorrect + diff
                            } else {
                                val width = viewHeightCorrect * thumbRatio
                                val diff = (width - viewWidthCorrect) / 2
                                dstRect.left = bounds.left - diff
                                dstRect.right = bounds.left - diff + width
                                dstRect.top = 0F
                                dstRect.bottom = viewHeightCorrect.toFloat()
                            }
                        } else {
                            val width = targetThumbWidth
                            if (viewWidthCorrect > width) {
                                dstRect.top = bounds.top
                                dstRect.bottom = bounds.top + bitmap.height
                                dstRect.left = bounds.left
                                dstRect.right = bounds.left + width
                            } else {
                                val diff = (width.toFloat() - viewWidthCorrect) / 2
                                dstRect.left = bounds.left - diff
                                dstRect.right = bounds.left - diff + width
                                dstRect.top = bounds.top
                                dstRect.bottom = bounds.top + bitmap.height
                            }
                        }
                        canvas.drawBitmap(bitmap, null, dstRect, paintFill)
                    } else if (currentAsset is MediaAsset.Transition) {
                        val width = targetThumbHeight
                        if (viewWidthCorrect > width) {
                            dstRect.top = bounds.top
                            dstRect.bottom = bounds.bottom
                            if (!hasBothClips) {
                                dstRect.left = bounds.left
                                dstRect.right = bounds.left + width
                            } else {
                                dstRect.left = (viewWidthCorrect - width) / 2f
                                dstRect.right = (viewWidthCorrect + width) / 2f
                            }
                            canvas.drawBitmap(bitmap, null, dstRect, paintFill)
                        }
                    }
                }
            } ?: run {
                // Types without thumbnails reset the width so icons start at the left edge.
                if (currentAsset !is MediaAsset.Video && currentAsset !is MediaAsset.Image
                    && currentAsset !is MediaAsset.Title && currentAsset !is MediaAsset.Transition
                ) thumbWidthInt = 0
            }


            // Waveform
            drawWaveform(canvas)

            // draw unsupported panel
            paintFill.let {
                it.style = Paint.Style.FILL
                it.textSize = ITEM_STYLE.textSize12sp.toFloat()
                it.color = ITEM_STYLE.unsupportedTextColor
                it.setShadowLayer(1f, 1f, 1f, Color.BLACK)

                when (supportState) {
                    AssetSupportState.ProxyRequired, AssetSupportState.DownloadRequired -> {
                        ITEM_STYLE.proxyRequiredBackground?.let { drawable ->
                            drawable.setBounds(
                                bounds.left.toInt(),
                                bounds.top.toInt(),
                                bounds.right.toInt(),
                                bounds.bottom.toInt()
                            )
                            drawable.draw(canvas)
                        }
                    }
                    AssetSupportState.Unsupported -> {
                        ITEM_STYLE.unsupportedBackground?.let { drawable ->
                            drawable.setBounds(
                                bounds.left.toInt(),
                                bounds.top.toInt(),
                                bounds.right.toInt(),
                                bounds.bottom.toInt()
                            )
                            drawable.draw(canvas)
                        }
                        canvas.drawText(
                            ITEM_STYLE.unsupportedText,
                            bounds.left + ITEM_STYLE.unsupportedTextPadding,
                            bounds.bottom - ITEM_STYLE.unsupportedTextPadding,
                            paintFill
                        )
                    }
                    else -> {
                        if (currentAsset?.isFileFind != true) {
                            ITEM_STYLE.notFoundBackground?.let { drawable ->
                                drawable.setBounds(
                                    bounds.left.toInt(),
                                    bounds.top.toInt(),
                                    bounds.right.toInt(),
                                    bounds.bottom.toInt()
                                )
                                drawable.draw(canvas)
                            }
                        }
                    }
                }
            }

            //----------------------------------------------------------------------------------------------------
            //draw icons
            // ----------------------------------------------------------------------------------------------------
            var startPadding = ITEM_STYLE.iconsStartPadding
            // Without room for a thumbnail the icons start at the left edge with triple padding.
            var offsetDrawer = if (hasThumbSpace()) bounds.left + thumbWidthInt else {
                startPadding *= 3
                bounds.left
            }
            offsetDrawer += startPadding.toFloat()

            val placeVertical = bounds.top + ITEM_STYLE.iconTopPadding

            iconDrawables.forEach {
                val iconSize = ITEM_STYLE.indicatorIconSize
                // Bordered styles draw each icon first offset one pixel in gray as a shadow.
                if (hasBorder) {
                    it.run {
                        val right = (offsetDrawer + iconSize)
                        val bottom = placeVertical + iconSize
                        setBounds(offsetDrawer.toInt() + 1, placeVertical.toInt() + 1, right.toInt() + 1, bottom.toInt() + 1)
                        setTint(Color.GRAY)
                        draw(canvas)
                    }
                }
                it.run {
                    val right = (offsetDrawer + iconSize)
                    val bottom = placeVertical + iconSize
                    setBounds(offsetDrawer.toInt(), placeVertical.toInt(), right.toInt(), bottom.toInt())
                    setTint(textColor)
                    draw(canvas)
                }
                offsetDrawer += (iconSize + ITEM_STYLE.iconSpacing).toFloat()
            }


            // draw asset's text: speed and duration
            paintFill.let {
                it.style = Paint.Style.FILL
                it.textSize = ITEM_STYLE.textSize12sp.toFloat()
                it.color = textColor

                if (hasBorder) it.setShadowLayer(1f, 1f, 1f, Color.BLACK) else it.clearShadowLayer()

                val fontMetrics = it.fontMetrics
                val textTop = bounds.top + (fontMetrics.descent - fontMetrics.ascent)

                speedText.takeIf { it.isNotBlank() }?.let {
                    val width = paintFill.measureText(speedText)
                    canvas.drawText(speedText, offsetDrawer, textTop, paintFill)
                    offsetDrawer += width
                }
                durationText.takeIf { it.isNotBlank() }?.let {
                    canvas.drawText(it, offsetDrawer + ITEM_STYLE.margin4dpStart, textTop, paintFill)        //displays asset duration
                }
            }

            // Apply level color //
            when {
                // A disabled view gets the hidden-track overlay, which takes precedence over the
                // hidden-asset one.
                !isEnabled -> canvas.drawColor(ITEM_STYLE.hiddenTrackOverlap)
                this.hidden -> canvas.drawColor(ITEM_STYLE.hiddenAssetOverlay)
            }

            // Trim before 0 STC
            currentAsset?.let { asset ->
                if (asset.startPosition < 0L) {
                    // The part before timeline zero is shaded, capped at the full width. Example:
                    // starting at -2 s of a 4 s clip shades half.
                    val percent = (asset.startPosition.absoluteValue.toFloat().div(asset.actualDuration)).coerceAtMost(1F)
                    canvas.drawRect(0F, 0F, viewWidthCorrect * percent, viewHeightCorrect.toFloat(), paintTrimOverlay)
                }
            }
        } finally {
            // Restored in finally so a drawing error cannot leave the canvas clip set.
            canvas.restoreToCount(save)
        }

        // Border //
        if (isSelected) {
            paintFill.let {
                it.clearShadowLayer()
                it.strokeWidth = ITEM_STYLE.selectedStrokeWidth.toFloat()
                it.style = Paint.Style.STROKE
                it.color = Color.WHITE
            }
            val radius = ITEM_STYLE.itemCornerRadius.toFloat()
            canvas.drawRoundRect(
                bounds, radius, radius, paintFill
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The drawing area is inset by the item spacing and padding so adjacent clips show a gap.
        bounds.set(
            ITEM_STYLE.itemHorizontalSpacing.toFloat(),
            ITEM_STYLE.itemVerticalPadding.toFloat(),
            w - ITEM_STYLE.itemHorizontalSpacing.toFloat(),
            h - ITEM_STYLE.itemVerticalPadding.toFloat()
        )
        updateLevelPath()
    }

    fun setDragOnDropMode(dragOnDrop: Boolean) {
        this.dragOnDrop = dragOnDrop
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    // The names the asset container (StoryLineAssetContainer.updateClipStyles) and the trim touch
    // listener (TrackViewTouchListener) use for this view's layout values and binding.
    var xOffset = 0f
    var yOffset = 0f

    /** Set when zoom, offsets or clip style changed and the view has to be drawn again. */
    var needsRedraw = false

    var clipWidth: Int
        get() = viewWidth
        set(value) {
            viewWidth = value
        }

    var clipHeight: Int
        get() = viewHeight
        set(value) {
            viewHeight = value
        }

    /** The zoom that converts time to pixels (7 px per second of a frame, see [timeToPx]). */
    val pixelScale: Float get() = zoom

    fun timeToPixels(time: Long): Int = timeToPx(time)

    fun refreshAsset(asset: MediaAsset, ratio: Float, clipStyle: ClipStyle, drawable: Drawable?, bitmap: Bitmap?) =
        applyAsset(asset, ratio, clipStyle, drawable, bitmap)

    val boundAsset: MediaAsset? get() = currentAsset

    val isSelectedAsset: Boolean get() = isSelected

    /** Whether the clip is drawn hidden; a re-bind keeps it. */
    val viewState: Boolean get() = hidden

    /** The clip this view shows (StorylineCallback2's name). */
    val mediaAsset: MediaAsset? get() = currentAsset

    /** Whether the lasso skips this clip (LassoController): a clip on a locked track, which cannot show as selected (bindAsset). */
    val lassoExcluded: Boolean get() = lockedTrack

    /** The clip is on a hidden track and is drawn hidden. */
    var hiddenTrack: Boolean
        get() = hidden
        set(value) {
            hidden = value
        }

    /** Binds [asset] again with this view's current layout values (after a trim commits it). */
    fun bind(asset: MediaAsset, selected: Boolean, hidden: Boolean, drawable: Drawable?, bitmap: Bitmap?, force: Boolean) {
        asset.isSelected = selected
        bindAsset(projectRatio, frameRate, zoom, clipStyle, trackType, editMode, asset, drawable, bitmap, lockedTrack, force, hidden)
    }

    fun setLockedTrack(lockedTrack: Boolean) {
        this.lockedTrack = lockedTrack
    }

    fun setNeedCheckImageAsset(needCheckImage: Boolean) {
        this.needCheckImage = needCheckImage
    }

    private var TouchGestureListener.storyLineTouchHelper: StoryLineTouchHelper?
        get() = scrollListener
        set(value) {
            scrollListener = value
        }

    fun setStoryLineTouchHelper(helper: StoryLineTouchHelper?) {
        touchListener.storyLineTouchHelper = helper
    }
}
