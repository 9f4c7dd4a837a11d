/*
 * Draws a yellow-on-black warning above a selected transition when the transition is already at
 * its maximum length. It reads the selected edges from the container's cached track views, looks
 * up clips A and B in the project, and compares how much media each has left for the transition.
 * The clip with less media, or both clips when they are equal, picks the message. It draws only in
 * the foreground pass.
 */
package app.storyline4

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer

import app.storyline.StoryLineViewModel as StoryLine2ViewModel
import app.storyline.project
import app.export.files.asset

class TrimWarningPainter(
    val context: Context,
    private val viewModel: StoryLine2ViewModel,
) : StoryLineDecorator {
    private val warningPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.YELLOW
        textSize = 25f
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        textSize = 30f
    }
    private val textBounds = Rect()
    private val bounds = Rect()

    private val padding = 10f
    private val spacing =
        context.resources.getDimensionPixelSize(R.dimen.storyline_track_vertical_spacing)

    override fun drawForeground(canvas: Canvas, parent: StoryLineAssetContainer) {
        with(parent) {
            val filteredMap = cachedTrackViewView.filterValues { it.leftSelectedAsset != null }

            // Continues only when exactly one track has a left selection.
            if (filteredMap.size != 1) return
            // filteredMap[0] is a lookup by key 0, so that track must be stored under key 0.
            if (filteredMap[0]?.leftSelectedAsset == null) return
            // Left and right selections must be the same asset, meaning a single item is selected.
            if (filteredMap[0]?.leftSelectedAsset != filteredMap[0]?.rightSelectedAsset) return

            val leftSelectedAsset = filteredMap[0]!!.leftSelectedAsset!!
            val container = filteredMap[0]!!
            val asset = container.leftSelectedAsset?.asset
            // Only a present transition asset continues to the cast below.
            if (asset == null ||
                !asset.isTransition
            ) return
            val transitionAsset = asset as MediaAsset.Transition

            // Both neighbouring clip attributes are needed to compare the available media.
            if (transitionAsset.clipAAttrs == null || transitionAsset.clipBAttrs == null) return

            val clipA = transitionAsset.clipAAttrs!!
            val clipAAsset = viewModel.project.foundAssetById(clipA.clipId)
            // Clip A sits before the transition, so its availability is asked for as a right trim;
            // a missing clip counts as 0.
            val assetAAvailDur = clipAAsset?.avalibaleDurationForTransition(
                viewModel.project,
                isRightTrim = true,
                true
            ) ?: 0L

            // All four durations pass through adjustForFrameRate, so they are compared on the same
            // frame-rate basis.
            val clipAAvailableDur =
                viewModel.project.frameRateType.frameRate.adjustForFrameRate(duration = assetAAvailDur)

            val clipB = transitionAsset.clipBAttrs!!
            val clipBAsset = viewModel.project.foundAssetById(clipB.clipId)
            // Clip B follows the transition, so it is asked for as a left trim.
            val assetBAvailDur = clipBAsset?.avalibaleDurationForTransition(
                viewModel.project,
                isRightTrim = false,
                true
            ) ?: 0L

            val clipBAvailableDur =
                viewModel.project.frameRateType.frameRate.adjustForFrameRate(duration = assetBAvailDur)

            val duration =
                viewModel.project.frameRateType.frameRate.adjustForFrameRate(duration = transitionAsset.actualDuration)
            val maxDuration =
                viewModel.project.frameRateType.frameRate.adjustForFrameRate(duration = transitionAsset.maxDuration)

            // Nothing is drawn until the transition has reached its maximum duration.
            if (maxDuration != duration) return

            // The smaller availability names the limiting clip: A at 500 and B at 800 picks the
            // clip A message, and equal values name both clips.
            val text = when {
                clipAAvailableDur == clipBAvailableDur ->
                    this@TrimWarningPainter.context.getString(R.string.unable_to_trim_longer_not_enough_media_available_on_clip_a_and_b)

                clipAAvailableDur < clipBAvailableDur ->
                    this@TrimWarningPainter.context.getString(R.string.unable_to_trim_longer_not_enough_media_available_on_clip_a)

                clipBAvailableDur < clipAAvailableDur ->
                    this@TrimWarningPainter.context.getString(R.string.unable_to_trim_longer_not_enough_media_available_on_clip_b)

                else -> return
            }
            warningPaint.getTextBounds(
                text,
                0,
                text.length,
                textBounds
            ) // Measure the text bounds

            val textWidth = warningPaint.measureText(text)
            // The box starts at the clip's horizontal midpoint and grows to the right, so the text
            // is not centred.
            val centerX = leftSelectedAsset.left + leftSelectedAsset.width / 2
            // With top 100 and spacing 8, the bottom is 116; a text height of 20 with padding 10
            // puts the top at 116 - 20 - 20 = 76.
            val bottomY = container.top + spacing * 2
            val topY = bottomY - textBounds.height() - padding.toInt() * 2

            bounds.set(
                centerX - padding.toInt(),
                topY.toInt(),
                centerX + textWidth.toInt() + padding.toInt(),
                bottomY.toInt()
            ) // Background rectangle for text displaying

            // labelPaint fills the box black before the yellow text is drawn over it.
            canvas.drawRect(bounds, labelPaint)
            // The baseline sits padding above the box bottom, and the text starts padding inside
            // its left edge.
            canvas.drawText(
                text,
                bounds.left + padding,
                bounds.bottom - padding,
                warningPaint
            ) //Draw the text on canvas
        }

    }

    /**
     * This decorator draws nothing behind the tracks.
     */
    override fun drawBackground(canvas: Canvas, parent: StoryLineAssetContainer) = Unit
}
