package app.presets3

import app.di2.AppComponent
import app.di2.ServiceHolder
import app.filter2.BlurFilters
import app.filter2.LutPresets
import app.garvato.ClipEditorSteps
import app.presets.ui.PresetItem
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.WeightType
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The presets window's video tab, opened by the storyline's presets button: the tab lists the stored user presets (not
 * the built-in LUT, blur … filters) and marks the one that is on the clip selected in the storyline.
 */
@RunWith(AppProcessTestRunner::class)
class PresetsVideoTabTest {

    /** A user preset as the video filters pane saves one (its id a number of its own). */
    private fun user(id: Int, name: String) =
        VideoFilter.UserFilter(id, name, listOf(LutPresets.lutFilters.first()), emptyList(), 0, true, false, WeightType.Low)

    @Test
    fun theVideoTabListsUserPresetsAndMarksTheOneOnTheSelectedClip() {
        val steps = PresetsWindowSteps()
        val component = ServiceHolder.sharedInstance as AppComponent
        val repository = component.presetsRepositoryProvider.get()
        val warm = runBlocking(Dispatchers.IO) { repository.createUserVideoFilter(user(1, "Warm")) }
        runBlocking(Dispatchers.IO) { repository.createUserVideoFilter(user(2, "Cool")) }
        // A project of two clips, the first with the user preset "Warm" on it, opened from the list; the first is selected
        // and the storyline's presets button opens the window on it.
        val clip = ClipEditorSteps.title(1, 0)
        clip.effectList = listOf(Effect.Video(listOf(VideoFilterAsset(false, false, 0L, 4000L, 0L, 4000L, warm, warm))))
        steps.openFromList(clip, ClipEditorSteps.title(2, 4000))
        steps.select(1)
        val viewModel = steps.openPresetsWindow(2).viewModel

        fun items() = viewModel.state.presetModelList.filterIsInstance<PresetItem>()
        assertEquals(setOf("Warm" to true, "Cool" to false), items().map { it.title to it.isSelected }.toSet())
        assertEquals(listOf("Warm"), viewModel.state.selectedVideoPresetKeyNames)
    }

    /** The video tab's filter keeps a user preset and drops the built-in LUT and blur filters. */
    @Test
    fun theVideoTabKeepsUserPresetsAndColourFilters() {
        val lut = LutPresets.lutFilters.first()
        val blur = BlurFilters.blurFilters.first()
        val warm = user(1, "Warm")
        assertEquals(listOf(warm), PresetsViewModel.filterVideoPresetFilters(listOf(lut, warm, blur)))
    }
}
