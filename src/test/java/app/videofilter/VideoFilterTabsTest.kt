package app.videofilter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The preset tabs of the clip editor's video filters: a tab shows the tiles of its kind (blur, key) under their display
 * names (the tiles showed the preset key, "Gaussian5"), and a tapped tile's filter is stored on the clip beside the one
 * of the other kind.
 */
@RunWith(AppProcessTestRunner::class)
class VideoFilterTabsTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    /** A tap on the first tile of the shown tab once it holds the tab's kind (the thumbs list's own view). */
    private fun tapFirstTile(pane: VideoFiltersFragment, kind: Class<*>) {
        val thumbs = pane.viewBinding.rvFilterThumbs
        waitFor { kind.isInstance((pane.thumbsAdapter.currentList.firstOrNull() as? FilterItem)?.videoFilter) && thumbs.findViewHolderForAdapterPosition(0) != null }
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
    }

    @Test
    fun eachTabShowsItsKindAndATappedTileGoesOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
        fun tiles() = viewModel.filtersByTab.map { (it as FilterItem).videoFilter }
        waitFor { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }

        filters.viewBinding.blurTab.performClick()
        assertTrue(tiles().isNotEmpty() && tiles().all { it is VideoFilter.BlurFilter })
        tapFirstTile(filters, VideoFilter.BlurFilter::class.java)
        assertEquals(activity.getString(R.string.blur_video_filters_type__gaussian_5),
            filters.viewBinding.rvFilterThumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        waitFor { clipFilters().size == 1 }

        filters.viewBinding.keyTab.performClick()
        assertTrue(tiles().isNotEmpty() && tiles().all { it is VideoFilter.KeyFilter })
        tapFirstTile(filters, VideoFilter.KeyFilter::class.java)
        waitFor { clipFilters().size == 2 }

        assertEquals(listOf(tiles().first()::class.java), clipFilters().filterIsInstance<VideoFilter.KeyFilter>().map { it::class.java })
        assertEquals(1, clipFilters().filterIsInstance<VideoFilter.BlurFilter>().size)
    }

    /** A finger put down and lifted at [view]'s centre on the screen, through the activity's window. */
    private fun touch(activity: android.app.Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val decor = activity.window.decorView
        assertTrue("$view at $x,$y off the ${decor.width}x${decor.height} screen", view.width > 0 && view.height > 0 && x < decor.width && y < decor.height)
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * A project opened from the project list, a clip tapped: on the default screen the clip editor's video filters
     * button and then the blur tab's first tile are touched where they are shown, and the blur goes on the clip (the
     * editor's layout stacked every view in one column, so the pane buttons and the panes lay below the screen; the tiles
     * list and each tile's tap target lay 0 px high).
     */
    @Test
    fun theFiltersButtonAndATileTouchedOnTheScreenPutTheFilterOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(byHand = false)
        val editor = screen as GarvaToFragment
        touch(activity, (editor.binding as GarvaToBinding).ivVideoEffects)
        ClipEditorSteps.waitFor { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        waitFor { (pane.viewModel as VideoFiltersViewModel).getCurrentValue().videoFilterPresets.isNotEmpty() }
        ClipEditorSteps.settle(500)
        touch(activity, pane.viewBinding.blurTab)
        val thumbs = pane.viewBinding.rvFilterThumbs
        waitFor { (pane.thumbsAdapter.currentList.firstOrNull() as? FilterItem)?.videoFilter is VideoFilter.BlurFilter && thumbs.findViewHolderForAdapterPosition(0) != null }
        ClipEditorSteps.settle(500)
        touch(activity, thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.filterItemRoot))
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect.keyName }
        waitFor { clipFilters().isNotEmpty() }
        assertEquals(listOf((pane.thumbsAdapter.currentList[0] as FilterItem).videoFilter.keyName), clipFilters())
    }

    /**
     * A second LUT tile replaces the clip's LUT: its row then shows the second LUT's name (the row kept the first
     * preset's title and marker while the clip held the second).
     */
    @Test
    fun aSecondTileOfTheSameKindIsTheRowsNameAndPreset() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        fun lut() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.LutFilter>().singleOrNull()
        waitFor { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        pane.viewBinding.lutTab.performClick()
        val thumbs = pane.viewBinding.rvFilterThumbs
        fun tap(position: Int): String {
            waitFor { (pane.thumbsAdapter.currentList.getOrNull(position) as? FilterItem)?.videoFilter is VideoFilter.LutFilter }
            thumbs.scrollToPosition(position)
            waitFor { thumbs.findViewHolderForAdapterPosition(position) != null }
            thumbs.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
            return (pane.thumbsAdapter.currentList[position] as FilterItem).videoFilter.keyName
        }
        val first = tap(0)
        waitFor { lut()?.keyName == first }
        val second = tap(2)
        waitFor { lut()?.keyName == second }
        assertTrue(first != second && lut()!!.keyName == second)

        val rows = pane.viewBinding.rvFilterSettings
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        waitFor { row()?.findViewById<View>(R.id.toggleLayout) != null }
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        waitFor { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        waitFor { row()?.findViewById<TextView>(R.id.tvLutFilterName)?.text?.toString() == second }
        assertEquals(second, row()!!.findViewById<TextView>(R.id.tvLutFilterName).text.toString())
        assertEquals(second, viewModel.settingsItems().single().presetFilter.keyName)
    }

    /**
     * The clip editor's undo after a tapped blur tile: the clip loses the blur and the pane its row (the row stayed while
     * the rows followed no project change once the pane had loaded its presets); redo brings both back.
     */
    @Test
    fun theClipEditorsUndoTakesATappedTilesFilterAndItsRowAway() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        val buttons = editor.binding as GarvaToBinding
        buttons.ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
        fun rows() = viewModel.settingsItems().map { it.videoFilter::class.java }
        waitFor { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        pane.viewBinding.blurTab.performClick()
        val opened = ClipEditorSteps.project(activity).modified
        tapFirstTile(pane, VideoFilter.BlurFilter::class.java)
        // The tile's stored edit (its new modified date) has reached the open project: an undo pressed before it lands
        // is written over by it.
        waitFor { clipFilters().size == 1 && buttons.btnUndo.isEnabled && ClipEditorSteps.project(activity).modified != opened }
        val blur = clipFilters().single()::class.java
        assertEquals(listOf(blur), rows())

        buttons.btnUndo.performClick()
        waitFor { clipFilters().isEmpty() && rows().isEmpty() }
        assertEquals(emptyList<Class<*>>(), rows())
        buttons.btnRedo.performClick()
        waitFor { clipFilters().size == 1 && rows().size == 1 }
        assertEquals(listOf(blur), rows())
    }

    /**
     * A clip stored with its Gaussian 10 blur edited to radius 33: in its editor the open row's radius slider marks the
     * preset's 10 and a double tap on it puts the radius back to 10 (the row took the stored filter as its preset, so
     * the mark stood at 33 and the reset left 33).
     */
    @Test
    fun aStoredEditedFiltersDoubleTapResetsItToItsPreset() {
        val blur = VideoFilter.BlurFilter.GaussianBlur(sequenceNumber = 0, type = GaussianBlurFilterType.Gaussian10, isModified = true, radius = 33)
        val clip = ClipEditorSteps.title(7, 4000L).also {
            it.effectList = listOf(Effect.Video(listOf(VideoFilterAsset(isEffectPoint = false, localStartTimeMs = 0L, localEndTimeMs = 4000L,
                originLocalStartTimeMs = 0L, originLocalEndTimeMs = 4000L, startEffect = blur, endEffect = blur))))
        }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))), tapId = 7)
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        fun radius() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList.filterIsInstance<Effect.Video>()
            .flatMap { it.assets }.map { it.startEffect }.filterIsInstance<VideoFilter.BlurFilter.GaussianBlur>().single().radius
        val rows = pane.viewBinding.rvFilterSettings
        fun slider() = rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<com.pelnodor.luma.widget.filters.FilterSliderView>(R.id.gaussianRadius)
        waitFor { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() && rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.toggleLayout).performClick()
        waitFor { (slider()?.width ?: 0) > 0 }
        assertEquals(10, slider()!!.markerValue)
        val bar = slider()!!.findViewById<View>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        for (down in listOf(t, t + 90)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bar.width / 2f, 0f, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, bar.width / 2f, 0f, 0))
        }
        waitFor { radius() != 33 }
        assertEquals(10, radius())
    }
}
