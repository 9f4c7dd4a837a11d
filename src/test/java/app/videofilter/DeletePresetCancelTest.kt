/*
 * Checks that closing the user-preset delete confirmation without confirming keeps the preset and
 * lets the pane show the dialog again. One shared scenario saves a blur preset as the user preset
 * "Warm" and opens the delete dialog from its long-press menu. It closes the dialog with the
 * action the test passes in, either the Cancel button or back, and asserts the preset remains. It
 * then asks again and confirms with Delete until the user preset list is empty. Dialogs are found
 * through Robolectric's ShadowDialog list by their message text.
 */
package app.videofilter

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * The video filters pane's delete-preset dialog: its Cancel, or back, keeps the preset and closes the request, so the
 * menu's delete on the same preset asks again.
 */
@RunWith(AppProcessTestRunner::class)
class DeletePresetCancelTest {

    /**
     * Unlike the other tests' helper, this one never fails on its own: after 30 s it just returns,
     * and the next assertion or !! reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    /**
     * Dismissed dialogs stay in the shadow list, so this keeps only dialogs still showing and
     * takes the last one whose message equals the given text.
     */
    private fun shownDialog(message: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == message }

    @Test
    fun cancellingTheDeleteDialogLetsTheMenuAskAgain() =
        closingTheDeleteDialogLetsTheMenuAskAgain { it.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() }

    /** Back closes the dialog without a button: its dismiss listener (DismissListener 4) ends the request. */
    @Test
    fun backOnTheDeleteDialogLetsTheMenuAskAgain() = closingTheDeleteDialogLetsTheMenuAskAgain { it.onBackPressed() }

    /**
     * close receives the showing delete dialog and must dismiss it without confirming.
     */
    private fun closingTheDeleteDialogLetsTheMenuAskAgain(close: (AlertDialog) -> Unit) {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        fun userPresets() = viewModel.getCurrentValue().videoFilterPresets.filterIsInstance<VideoFilter.UserFilter>()
        // Finds the first adapter item whose filter matches and scrolls to it so the RecyclerView
        // binds a holder, then returns the tile's clickable root. position() is recomputed on each
        // use because the list can change between calls.
        fun tile(match: (VideoFilter) -> Boolean): View {
            val thumbs = filters.viewBinding.rvFilterThumbs
            fun position() = filters.thumbsAdapter.currentList.indexOfFirst { (it as? FilterItem)?.videoFilter?.let(match) == true }
            waitFor { position() >= 0 }
            thumbs.scrollToPosition(position())
            waitFor { thumbs.findViewHolderForAdapterPosition(position()) != null }
            return thumbs.findViewHolderForAdapterPosition(position())!!.itemView.findViewById(R.id.filterItemRoot)
        }

        // A blur preset on the clip, saved as the user preset Warm.
        filters.viewBinding.blurTab.performClick()
        waitFor { filters.thumbsAdapter.currentList.any { it is FilterItem } }
        // The blur tab's first tile; tile() matches it by identity.
        val blur = filters.thumbsAdapter.currentList.filterIsInstance<FilterItem>().first().videoFilter
        tile { it === blur }.performClick()
        ClipEditorSteps.settle(200)
        filters.viewBinding.ivAddUserPresets.performClick()
        val window = filters.saveUserPresetWindow
        // The save window opens asynchronously; its text field and save button are used only once
        // it is attached.
        waitFor { window.isAttachedToWindow }
        window.findViewById<EditText>(R.id.et_edit_text).setText("Warm")
        window.findViewById<View>(R.id.ivSavePreset).performClick()
        // Exactly one user preset must exist before the test takes it as Warm.
        waitFor { userPresets().size == 1 }
        val warm = userPresets().single()
        filters.viewBinding.userTab.performClick()

        // The confirmation's message text, used to tell the delete dialog apart from other
        // dialogs.
        val confirm = activity.getString(R.string.user_presets__delete_preset_subtitle)
        // Long-presses Warm's tile, taps Delete in the preset menu, and returns the confirmation,
        // or null if none shows within 30 s.
        fun askToDelete(): AlertDialog? {
            tile { it is VideoFilter.UserFilter && it.id == warm.id }.performLongClick()
            val menu = filters.userPresetMenuWindow
            waitFor { menu.isAttachedToWindow }
            menu.findViewById<View>(R.id.tvDelete).performClick()
            waitFor { shownDialog(confirm) != null }
            return shownDialog(confirm)
        }
        val first = askToDelete()!!
        close(first)
        ClipEditorSteps.settle(200)
        assertTrue(!first.isShowing)
        // Warm is still the only user preset, checked by its key name.
        assertEquals(listOf("Warm"), userPresets().map { it.userFilterKeyName })

        // Asked again: the dialog shows, and its Delete removes the preset.
        val again = askToDelete()
        // A null here means the second delete request never showed a dialog.
        assertTrue("the delete dialog shows again after it was closed", again != null)
        again!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { userPresets().isEmpty() }
        assertTrue(userPresets().isEmpty())
    }
}
