/*
 * Checks the video filters pane on a clip whose Gaussian blur carries two keyframes. The row's
 * show/hide toggles visibility at every keyframe without touching the radii. A slider drag at the
 * playhead edits only the keyframe there. The player's marker buttons make the open row show the
 * radius of the keyframe under the playhead. Each test builds a track holding a zero-length title
 * and title 7, opens the editor on title 7 and waits for the pane. Clip state is then read back
 * from the project's selected clip.
 */
package app.videofilter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A keyframed filter's show/hide: on a clip whose blur has two keyframes (radius 5 at the start, 50 at 2 s), the row's
 * show/hide button hides the blur at both keyframes, and each keeps its radius; a second tap shows both again. The open
 * row's radius slider, dragged with the playhead at the clip's start, changes the first keyframe only.
 */
@RunWith(AppProcessTestRunner::class)
class FilterKeyframesTest {

    /**
     * A modified Gaussian10 blur in which only the radius varies, so keyframes compare by radius.
     */
    private fun blur(radius: Int) = VideoFilter.BlurFilter.GaussianBlur(
        sequenceNumber = 0,
        type = GaussianBlurFilterType.Gaussian10,
        isModified = true,
        radius = radius,
    )

    /**
     * Polls done until it returns true, and fails with the given label after 60 s; it settles 20
     * ms and sleeps 10 ms per round.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun hidingAKeyframedFilterKeepsEachKeyframesValue() {
        // Two clip-local segments: 0 to 2000 ms going from radius 5 to 50, then 2000 to 4000 ms
        // holding 50; both are marked as effect points.
        val keyframes = listOf(
            VideoFilterAsset(isEffectPoint = true, localStartTimeMs = 0L, localEndTimeMs = 2000L, originLocalStartTimeMs = 0L,
                originLocalEndTimeMs = 2000L, startEffect = blur(5), endEffect = blur(50)),
            VideoFilterAsset(isEffectPoint = true, localStartTimeMs = 2000L, localEndTimeMs = 4000L, originLocalStartTimeMs = 2000L,
                originLocalEndTimeMs = 4000L, startEffect = blur(50), endEffect = blur(50)),
        )
        // Title 7 lasts 4000 ms and carries the keyframed blur; tapId 7 makes it the selected
        // clip.
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(keyframes)) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))),
            tapId = 7,
        )
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        fun assets() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }
        // One (start radius, end radius) pair per segment; the casts fail if either effect is not
        // a Gaussian blur.
        fun radii() = assets().map { (it.startEffect as VideoFilter.BlurFilter.GaussianBlur).radius to (it.endEffect as VideoFilter.BlurFilter.GaussianBlur).radius }
        val rows = pane.viewBinding.rvFilterSettings
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        waitFor("blur row") { row()?.findViewById<View>(R.id.showHideLayout) != null }

        row()!!.findViewById<View>(R.id.showHideLayout).performClick()
        // Hiding must clear visibility on both the start and end effect of every segment.
        waitFor("blur hidden on the clip") { assets().all { !it.startEffect.isFilterVisible && !it.endEffect.isFilterVisible } }
        // The radii and the effect-point flags stay as built, so hiding alters only visibility.
        assertEquals(listOf(5 to 50, 50 to 50), radii())
        assertEquals(listOf(true, true), assets().map { it.isEffectPoint })
        // ivHide becoming visible is the row's sign that the filter is hidden.
        waitFor("row shows it hidden") { row()?.findViewById<View>(R.id.ivHide)?.visibility == View.VISIBLE }

        row()!!.findViewById<View>(R.id.showHideLayout).performClick()
        waitFor("blur shown again") { assets().all { it.startEffect.isFilterVisible && it.endEffect.isFilterVisible } }
        assertEquals(listOf(5 to 50, 50 to 50), radii())

        // The open row's radius slider dragged with the playhead at the clip's start: the first keyframe takes it.
        val viewModel = pane.viewModel as VideoFiltersViewModel
        // Precondition for the drag below: the playhead sits at the clip's start, so the edit
        // targets the first keyframe.
        assertEquals(viewModel.getMediaAsset().startPosition, viewModel.getCurrentValue().currentPositionMs)
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        // The row must be expanded in the view model and the radius slider laid out before the
        // drag.
        waitFor("radius slider") { viewModel.settingsItems().single().videoFilter.isFilterExpanded && (row()?.findViewById<View>(R.id.gaussianRadius)?.width ?: 0) > 0 }
        val seekBar = row()!!.findViewById<View>(R.id.gaussianRadius).findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        // Down at half the width, then move and up at 80%, sharing one down time.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        // Waits until the first segment's start radius moves off 5.
        waitFor("radius stored at the first keyframe") { radii().first().first != 5 }
        val radius = radii().first().first
        // Only that value changes: the first segment still ends at 50 and the second holds 50 to
        // 50.
        assertEquals(listOf(radius to 50, 50 to 50), radii())
        // The segment start times stay at 0 and 2000 ms, so the drag added no keyframe and moved
        // none.
        assertEquals(listOf(0L, 2000L), assets().map { it.originLocalStartTimeMs })
    }

    /**
     * The open row of a keyframed blur (radius 5 at the clip's start, 50 from 2 s) shows the value at the playhead: the
     * player's next-marker button goes to the second keyframe and the radius slider shows 50, the previous-marker button
     * back to the first and it shows 5 (the rows showed the first keyframe's value wherever the playhead was).
     */
    @Test
    fun theOpenRowShowsTheKeyframeValueAtThePlayhead() {
        val keyframes = listOf(
            VideoFilterAsset(isEffectPoint = true, localStartTimeMs = 0L, localEndTimeMs = 2000L, originLocalStartTimeMs = 0L,
                originLocalEndTimeMs = 2000L, startEffect = blur(5), endEffect = blur(50)),
            VideoFilterAsset(isEffectPoint = true, localStartTimeMs = 2000L, localEndTimeMs = 4000L, originLocalStartTimeMs = 2000L,
                originLocalEndTimeMs = 4000L, startEffect = blur(50), endEffect = blur(50)),
        )
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(keyframes)) }
        val (_, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))),
            tapId = 7,
        )
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        // The player's binding, used for its next- and previous-marker buttons.
        val player = (editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment).binding as FragmentPlayerBinding
        val rows = pane.viewBinding.rvFilterSettings
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        // The radius slider's progress, which equals the radius (5 shows as 5); null while the row
        // or slider is not bound.
        fun shown() = row()?.findViewById<View>(R.id.gaussianRadius)?.findViewById<SeekBar>(R.id.seekBar)?.progress
        waitFor("blur row") { row()?.findViewById<View>(R.id.toggleLayout) != null }
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        // The effect points are timeline positions 4000 and 6000, the keyframes' local 0 and 2000
        // ms offset by 4000. The open row must show the first keyframe's radius.
        waitFor("row open at the first keyframe") { viewModel.getCurrentValue().effectPoints?.effectPointList == listOf(4000L, 6000L) && shown() == 5 }

        player.btnNextMarker.performClick()
        waitFor("the second keyframe's radius") { shown() == 50 }
        // The next marker moves the playhead to 6000, and the view model's settings item carries
        // radius 50 as well as the slider.
        assertEquals(6000L, viewModel.currentPositionMs())
        assertEquals(50, (viewModel.settingsItems().single().videoFilter as VideoFilter.BlurFilter.GaussianBlur).radius)
        player.btnPrevMarker.performClick()
        waitFor("the first keyframe's radius") { shown() == 5 }
        // The previous marker returns the playhead to the first keyframe at 4000.
        assertEquals(4000L, viewModel.currentPositionMs())
    }
}
