package app.videofilter

import app.effect.ui.PresetInputCallback
import app.effect.ui.PresetWindowCallback
import app.effect.ui.UserFilterAction
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * User presets of the clip editor's video filters: the filters of the clip are saved as a user preset (the save
 * window's save button, PresetInputCallback 22), renamed (the rename window, UserFilterAction 1), applied to the
 * clip (a tile tap) and deleted (the preset menu's delete, PresetWindowCallback 10, then the confirm,
 * DialogClickListener 4).
 */
@RunWith(AppProcessTestRunner::class)
class UserPresetsTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun aSavedPresetIsRenamedAppliedAndDeleted() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
        fun userPresets() = viewModel.getCurrentValue().videoFilterPresets.filterIsInstance<VideoFilter.UserFilter>()

        // A preset tile of the shown tab goes on the clip.
        viewModel.loadPresets()
        waitFor { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        val tile = viewModel.getCurrentValue().videoFilterPresets.first { it !is VideoFilter.UserFilter } as VideoFilter
        viewModel.selectPreset(tile)
        waitFor { clipFilters().size == 1 }

        // Saved twice under one name: the second gets a free name.
        PresetInputCallback(filters, 22).invoke("Warm")
        waitFor { userPresets().size == 1 }
        PresetInputCallback(filters, 22).invoke("Warm")
        waitFor { userPresets().size == 2 }
        assertEquals(setOf("Warm", "Warm-1"), userPresets().map { it.userFilterKeyName }.toSet())
        val warm = userPresets().single { it.userFilterKeyName == "Warm" }
        assertEquals(listOf(tile::class.java), warm.videoFilterList.map { it::class.java })

        filters.viewBinding.userTab.performClick()
        UserFilterAction(filters, 1).invoke(warm.id, "Warm", "Cool")
        waitFor { userPresets().any { it.userFilterKeyName == "Cool" } }
        assertEquals(setOf("Cool", "Warm-1"), userPresets().map { it.userFilterKeyName }.toSet())

        // Applying the preset puts it on the clip beside the tile's filter.
        viewModel.selectPreset(userPresets().single { it.id == warm.id })
        waitFor { clipFilters().any { it is VideoFilter.UserFilter } }
        assertEquals("Cool", clipFilters().filterIsInstance<VideoFilter.UserFilter>().single().userFilterKeyName)

        val before = ShadowDialog.getLatestDialog()
        PresetWindowCallback(filters, 10).invoke(warm.id, "Cool")
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && (it as? AlertDialog)?.isShowing == true } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { userPresets().none { it.id == warm.id } }
        assertEquals(listOf("Warm-1"), userPresets().map { it.userFilterKeyName })
    }
}
