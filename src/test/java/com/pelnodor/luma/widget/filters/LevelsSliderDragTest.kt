package com.pelnodor.luma.widget.filters

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.children
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import app.videofilter.VideoFiltersViewModel
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.color.ColorFilterType
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The colour filter's levels slider in the clip editor's video filters pane: a finger dragging the min handle moves
 * min by twice its offset from the handle's middle over the track width, the max follows on the other side of the
 * middle in the same proportion (the slider's drag rule), and the clip stores the new levels. The row is opened by its
 * own toggle; the brightness, contrast, gamma and hue sliders' drags are stored, each in its own field.
 */
@RunWith(AppProcessTestRunner::class)
class LevelsSliderDragTest {

    private fun color(levelMin: Float = 0.25f) = VideoFilter.ColorFilter(
        sequenceNumber = 0, type = ColorFilterType.Original, isModified = false,
        levelMinOut = 0f, levelMin = levelMin, levelMiddle = 0.5f, levelMax = 0.75f, levelMaxOut = 1f,
        brightness = 0f, contrast = 1f, saturation = 1f, vibrance = 0f, highlightShadowRadius = 0f, highlight = 0f,
        shadow = 0f, red = 1f, green = 1f, blue = 1f, gamma = 1f, hue = 0f, tintR = 0f, tintG = 0f, tintB = 0f,
    )

    private fun find(v: View): LevelsSliderView? =
        v as? LevelsSliderView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }

    /** Opens the clip editor's video filters pane on a clip with a colour filter and opens its row by the row's toggle. */
    private fun openColorRow(levelMin: Float = 0.25f): Triple<com.pelnodor.luma.ui.main.MainActivity, VideoFiltersFragment, VideoFiltersViewModel> {
        val asset = VideoFilterAsset(localStartTimeMs = 0L, localEndTimeMs = 4000L, originLocalStartTimeMs = 0L,
            originLocalEndTimeMs = 4000L, startEffect = color(levelMin), endEffect = color(levelMin))
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(listOf(asset))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))), tapId = 7)
        (screen as GarvaToFragment).let { (it.binding as GarvaToBinding).ivVideoEffects.performClick() }
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { screen.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = screen.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        assertFalse(viewModel.settingsItems().single().videoFilter.isFilterExpanded)
        pane.viewBinding.rvFilterSettings.getChildAt(0).findViewById<View>(R.id.toggleLayout).performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        assertTrue(viewModel.settingsItems().single().videoFilter.isFilterExpanded)
        return Triple(activity, pane, viewModel)
    }

    private fun storedColor(activity: com.pelnodor.luma.ui.main.MainActivity) =
        ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.ColorFilter>().single()

    @Test
    fun draggingTheMinHandleStoresTheLevelsOnTheClip() {
        val (activity, pane, viewModel) = openColorRow()
        val slider = find(pane.viewBinding.rvFilterSettings)!!
        val handle = slider.minImage
        val track = slider.levelsLayout.width.toFloat()
        // An offset of a tenth of the track from the handle's middle, doubled: min 0.25 -> 0.45.
        val x = (handle.width + 0.2f * track) / 2f
        val t = SystemClock.uptimeMillis()
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, handle.width / 2f, 1f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 1f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 1f, 0))
        ClipEditorSteps.settle(1000)

        val stored = storedColor(activity)
        assertEquals(0.45f, stored.levelMin, 1e-4f)
        // max mirrors min's proportion: (middle - min) / (min - minOut) = 0.05 / 0.45, max = 1 - 0.5 / (1 + 1/9).
        assertEquals(0.55f, stored.levelMax, 1e-4f)
        assertEquals(listOf(0f, 0.5f, 1f), listOf(stored.levelMinOut, stored.levelMiddle, stored.levelMaxOut))
        assertTrue(stored.isModified)
        assertEquals(false, viewModel.getCurrentValue().isUserUpdating)
    }

    /** With min on the middle, a drag of the min-out handle keeps min on the middle (it once jumped halfway down). */
    @Test
    fun draggingTheMinOutHandleKeepsAMinThatSitsOnTheMiddle() {
        val (activity, pane, _) = openColorRow(levelMin = 0.5f)
        val slider = find(pane.viewBinding.rvFilterSettings)!!
        val handle = slider.minOutImage
        val track = slider.levelsLayout.width.toFloat()
        // An offset of a tenth of the track from the handle's middle, doubled: min-out 0 -> 0.2.
        val x = (handle.width + 0.2f * track) / 2f
        val t = SystemClock.uptimeMillis()
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, handle.width / 2f, 1f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 1f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 1f, 0))
        ClipEditorSteps.settle(1000)

        val stored = storedColor(activity)
        assertEquals(0.2f, stored.levelMinOut, 1e-4f)
        assertEquals(0.5f, stored.levelMin, 1e-4f)
    }

    /** The brightness slider's press starts the edit (it once reached the remove-filter callback), a drag stores the value. */
    @Test
    fun draggingTheBrightnessSliderStoresItsValueOnTheClip() {
        val (activity, pane, viewModel) = openColorRow()
        val seekBar = pane.viewBinding.rvFilterSettings.getChildAt(0).findViewById<View>(R.id.brightness)
            .findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        ClipEditorSteps.settle(1000)

        val stored = storedColor(activity)
        assertTrue(seekBar.progress > 0)
        assertEquals(seekBar.progress / 100f, stored.brightness, 1e-4f)
        assertEquals(0.25f, stored.levelMin, 1e-4f)
        assertEquals(1, ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList.size)
        assertEquals(false, viewModel.getCurrentValue().isUserUpdating)
    }

    /** Drags the row's slider [id] from its middle to 80% of its track; returns the seek bar. */
    private fun drag(pane: VideoFiltersFragment, id: Int): SeekBar {
        val seekBar = pane.viewBinding.rvFilterSettings.getChildAt(0).findViewById<View>(id)
            .findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        ClipEditorSteps.settle(1000)
        return seekBar
    }

    /**
     * Contrast, gamma and hue each store their own field (they once stored saturation, brightness and contrast); the
     * gamma/hue and vibrance presses start the edit (they once reached the remove-filter callback).
     */
    @Test
    fun theContrastGammaHueAndVibranceSlidersStoreTheirOwnFields() {
        val (activity, pane, viewModel) = openColorRow()
        val contrast = drag(pane, R.id.contrast).progress
        val gamma = drag(pane, R.id.gamma).progress
        val hue = drag(pane, R.id.hue).progress
        val vibrance = drag(pane, R.id.vibrance).progress

        val stored = storedColor(activity)
        assertTrue(contrast > 100 && gamma > 100 && hue > 0 && vibrance > 0)
        assertEquals(contrast / 100f, stored.contrast, 1e-4f)
        assertEquals(gamma / 100f, stored.gamma, 1e-4f)
        assertEquals(hue / 1000f, stored.hue, 1e-4f)
        assertEquals(vibrance / 100f, stored.vibrance, 1e-4f)
        assertEquals(listOf(0f, 1f), listOf(stored.brightness, stored.saturation))
        assertEquals(false, viewModel.getCurrentValue().isUserUpdating)
    }

    /** An open row's delete button removes its filter from the clip (it once closed the row). */
    @Test
    fun anOpenRowsDeleteButtonRemovesTheFilterFromTheClip() {
        val (activity, pane, viewModel) = openColorRow()
        pane.viewBinding.rvFilterSettings.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        ClipEditorSteps.settle(1000)
        val effects = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
        assertTrue(effects.filterIsInstance<Effect.Video>().flatMap { it.assets }.none { it.startEffect is VideoFilter.ColorFilter })
        assertTrue(viewModel.settingsItems().isEmpty())
    }
}
