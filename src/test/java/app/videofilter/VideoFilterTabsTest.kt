package app.videofilter

import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The preset tabs of the clip editor's video filters: a tab shows the tiles of its kind (blur, key), and a tapped
 * tile's filter is stored on the clip beside the one of the other kind.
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
        filters.thumbsAdapter.onPresetClick.invoke(viewModel.filtersByTab.first())
        waitFor { clipFilters().size == 1 }

        filters.viewBinding.keyTab.performClick()
        assertTrue(tiles().isNotEmpty() && tiles().all { it is VideoFilter.KeyFilter })
        filters.thumbsAdapter.onPresetClick.invoke(viewModel.filtersByTab.first())
        waitFor { clipFilters().size == 2 }

        assertEquals(listOf(tiles().first()::class.java), clipFilters().filterIsInstance<VideoFilter.KeyFilter>().map { it::class.java })
        assertEquals(1, clipFilters().filterIsInstance<VideoFilter.BlurFilter>().size)
    }
}
