package app.presets3

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.filter2.BlurFilters
import app.filter2.LutPresets
import app.garvato.ClipEditorSteps
import app.presets.ui.PresetItem
import app.presets.ui.PresetType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.WeightType
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The presets window's video tab, through the view model the app's factory gives the window: the tab lists the
 * stored user presets (not the built-in LUT, blur … filters) and marks the one that is on the selected clip.
 */
@RunWith(AppProcessTestRunner::class)
class PresetsVideoTabTest {

    /** A user preset as the video filters pane saves one (its id a number of its own). */
    private fun user(id: Int, name: String) =
        VideoFilter.UserFilter(id, name, listOf(LutPresets.lutFilters.first()), emptyList(), 0, true, false, WeightType.Low)

    @Test
    fun theVideoTabListsUserPresetsAndMarksTheOneOnTheSelectedClip() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        ClipEditorSteps.settle(1000)
        val component = ServiceHolder.sharedInstance as AppComponent
        val repository = component.presetsRepositoryProvider.get()
        val warm = runBlocking(Dispatchers.IO) { repository.createUserVideoFilter(user(1, "Warm")) }
        runBlocking(Dispatchers.IO) { repository.createUserVideoFilter(user(2, "Cool")) }
        // A clip with the user preset "Warm" on it is the selection the window applies presets to (the first commit's
        // ProjectUiUpdater 5, pending, writes it from the project).
        val clip = ClipEditorSteps.title(1, 0)
        clip.effectList = listOf(Effect.Video(listOf(VideoFilterAsset(false, false, 0L, 4000L, 0L, 4000L, warm, warm))))
        val viewModel = ViewModelProvider(activity.viewModelStore, component.viewModelFactory())[PresetsViewModel::class.java]
        viewModel.state = viewModel.state.copy(selectedMediaAssetList = listOf(clip))

        // The window's video tab button.
        viewModel.loadPresetTab(activity, PresetType.VideoPreset)
        fun items() = viewModel.state.presetModelList.filterIsInstance<PresetItem>()
        com.pelnodor.luma.start.StartScreen.waitFor(Duration.ofMillis(100)) { items().size >= 2 }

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
