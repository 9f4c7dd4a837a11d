package app.videofilter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The video filters pane shows the filters of the clip selected on the storyline (a project whose second clip holds a
 * blur), and the pane's own views change them: the row's toggle opens it (the player's keyframe strip gets the
 * filter), its radius slider's drag is stored on the clip, and a tapped key tile adds its filter beside the blur.
 */
@RunWith(AppProcessTestRunner::class)
class VideoFiltersSelectedClipTest {

    private fun blur(radius: Int) = VideoFilter.BlurFilter.GaussianBlur(
        sequenceNumber = 0,
        type = GaussianBlurFilterType.Gaussian10,
        isModified = true,
        radius = radius,
    )

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun theSelectedClipsFilterIsShownAndThePanesViewsChangeIt() {
        val asset = VideoFilterAsset(
            localStartTimeMs = 0L,
            localEndTimeMs = 4000L,
            originLocalStartTimeMs = 0L,
            originLocalEndTimeMs = 4000L,
            startEffect = blur(5),
            endEffect = blur(5),
        )
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(listOf(asset))) }
        // The tap on the title clip opens the clip editor; its video filters tab's onResume builds the rows.
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))),
            tapId = 7,
        )
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
        val rows = pane.viewBinding.rvFilterSettings
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        waitFor("blur row") { row() != null }

        assertEquals(7, viewModel.getMediaAsset().id)
        assertEquals(listOf(blur(5)), viewModel.settingsItems().map { it.videoFilter })

        // The row's own toggle opens it: the player's keyframe strip gets the filter's (still empty) keyframes.
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        waitFor("row open") { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        assertEquals(blur(5).keyName, viewModel.getCurrentValue().effectPoints!!.title)
        assertEquals(emptyList<Long>(), viewModel.getCurrentValue().effectPoints!!.effectPointList)

        // The radius slider dragged from its middle to 80% of its track.
        waitFor("radius slider") { (row()?.findViewById<View>(R.id.gaussianRadius)?.width ?: 0) > 0 }
        val seekBar = row()!!.findViewById<View>(R.id.gaussianRadius).findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        waitFor("radius stored") { (clipFilters().single() as VideoFilter.BlurFilter.GaussianBlur).radius != 5 }
        val radius = (clipFilters().single() as VideoFilter.BlurFilter.GaussianBlur).radius
        assertNotEquals(5, radius)
        assertEquals(radius, (viewModel.settingsItems().single().videoFilter as VideoFilter.BlurFilter.GaussianBlur).radius)

        // The pane's onResume loaded the tiles; the key tab's first tile tapped adds its filter beside the blur.
        pane.viewBinding.keyTab.performClick()
        val thumbs = pane.viewBinding.rvFilterThumbs
        waitFor("key tile shown") {
            (pane.thumbsAdapter.currentList.firstOrNull() as? FilterItem)?.videoFilter is VideoFilter.KeyFilter &&
                thumbs.findViewHolderForAdapterPosition(0) != null
        }
        val tile = (pane.thumbsAdapter.currentList.first() as FilterItem).videoFilter
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("tile's filter on the clip") { clipFilters().size == 2 }
        assertEquals(listOf(VideoFilter.BlurFilter.GaussianBlur::class.java, tile::class.java), clipFilters().map { it::class.java })
    }
}
