package app.videofilter

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * User presets of the clip editor's video filters, through the pane's own views: the filters of the clip are saved as
 * a user preset (the add button, the save window's field and save button), renamed (a long press on the preset's tile,
 * the menu's rename, the rename window's field and the keyboard's Done; a taken name is refused), applied to the clip (a tile tap puts the preset's filter back) and deleted (the menu's delete, then
 * the confirm dialog).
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

    /** The shown dialog with [message] (another screen's error dialog may show at the same time). */
    private fun shownDialog(message: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == message }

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
        // The shown tab's tile of the first filter that [match]es (the thumbs list's own view).
        fun tile(match: (VideoFilter) -> Boolean): View {
            val thumbs = filters.viewBinding.rvFilterThumbs
            fun position() = filters.thumbsAdapter.currentList.indexOfFirst { (it as? FilterItem)?.videoFilter?.let(match) == true }
            waitFor { position() >= 0 }
            thumbs.scrollToPosition(position())
            waitFor { thumbs.findViewHolderForAdapterPosition(position()) != null }
            return thumbs.findViewHolderForAdapterPosition(position())!!.itemView.findViewById(R.id.filterItemRoot)
        }
        // The save window's field and its save button, as a user types a name.
        fun save(name: String) {
            assertTrue(filters.viewBinding.ivAddUserPresets.isShown)
            filters.viewBinding.ivAddUserPresets.performClick()
            val window = filters.saveUserPresetWindow
            waitFor { window.isAttachedToWindow }
            window.findViewById<EditText>(R.id.et_edit_text).setText(name)
            window.findViewById<View>(R.id.ivSavePreset).performClick()
            waitFor { !window.isAttachedToWindow }
            assertFalse(window.isAttachedToWindow)
        }
        // A long press on the user preset [id]'s tile opens its menu; [row] of the menu is tapped.
        fun menu(id: Int, row: Int) {
            tile { it is VideoFilter.UserFilter && it.id == id }.performLongClick()
            val menu = filters.userPresetMenuWindow
            waitFor { menu.isAttachedToWindow }
            menu.findViewById<View>(row).performClick()
        }

        // A preset tile of the blur tab goes on the clip.
        filters.viewBinding.blurTab.performClick()
        waitFor { filters.thumbsAdapter.currentList.any { it is FilterItem } }
        val tile = filters.thumbsAdapter.currentList.filterIsInstance<FilterItem>().first().videoFilter
        tile { it === tile }.performClick()
        waitFor { clipFilters().size == 1 }

        // Saved twice under one name: the second gets a free name. The save window opens only by the add button.
        assertFalse(filters.saveUserPresetWindow.isAttachedToWindow)
        save("Warm")
        waitFor { userPresets().size == 1 }
        save("Warm")
        waitFor { userPresets().size == 2 }
        assertEquals(setOf("Warm", "Warm-1"), userPresets().map { it.userFilterKeyName }.toSet())
        val warm = userPresets().single { it.userFilterKeyName == "Warm" }
        assertEquals(listOf(tile::class.java), warm.videoFilterList.map { it::class.java })

        // The rename window stays shut until the menu's rename opens it with the preset's name; the new name is typed
        // and the keyboard's Done renames the preset and closes the window. A name another preset has is refused with
        // the error dialog, and the names stay.
        filters.viewBinding.userTab.performClick()
        val renameWindow = filters.renameUserPresetWindow
        assertFalse(renameWindow.isAttachedToWindow)
        fun rename(name: String) {
            menu(warm.id, R.id.tvRename)
            waitFor { renameWindow.isAttachedToWindow }
            val field = renameWindow.findViewById<EditText>(R.id.et_edit_text)
            assertEquals("Warm", field.text.toString())
            field.setText(name)
            ClipEditorSteps.settle(100)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        rename("Warm-1")
        val taken = activity.getString(R.string.presets__such_name_already_exist)
        waitFor { shownDialog(taken) != null }
        assertTrue(shownDialog(taken) != null)
        shownDialog(taken)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(setOf("Warm", "Warm-1"), userPresets().map { it.userFilterKeyName }.toSet())
        rename("Cool")
        waitFor { userPresets().any { it.userFilterKeyName == "Cool" } && !renameWindow.isAttachedToWindow }
        assertFalse(renameWindow.isAttachedToWindow)
        assertEquals(setOf("Cool", "Warm-1"), userPresets().map { it.userFilterKeyName }.toSet())

        // Another blur tile of the kind replaces the clip's filter; applying the preset (its tile tapped) puts the
        // preset's filter back on the clip (VideoFilterCallback 10: the preset's filters, not the preset itself).
        filters.viewBinding.blurTab.performClick()
        waitFor { filters.thumbsAdapter.currentList.any { (it as? FilterItem)?.videoFilter is VideoFilter.BlurFilter } }
        val other = filters.thumbsAdapter.currentList.filterIsInstance<FilterItem>().map { it.videoFilter }
            .first { it::class == tile::class && it.keyName != tile.keyName }
        tile { it === other }.performClick()
        waitFor { clipFilters().map { it.keyName } == listOf(other.keyName) }
        filters.viewBinding.userTab.performClick()
        tile { it is VideoFilter.UserFilter && it.userFilterKeyName == "Cool" }.performClick()
        waitFor { clipFilters().map { it.keyName } == listOf(tile.keyName) }
        assertEquals(listOf(tile.keyName), clipFilters().map { it.keyName })
        assertEquals(listOf(tile::class.java), clipFilters().map { it::class.java })

        // The menu's delete asks first; the dialog's Delete removes the preset.
        menu(warm.id, R.id.tvDelete)
        val confirm = activity.getString(R.string.user_presets__delete_preset_subtitle)
        waitFor { shownDialog(confirm) != null }
        shownDialog(confirm)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { userPresets().none { it.id == warm.id } }
        assertEquals(listOf("Warm-1"), userPresets().map { it.userFilterKeyName })
    }
}
