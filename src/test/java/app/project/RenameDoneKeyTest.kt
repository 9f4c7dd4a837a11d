/*
 * Tests that the rename dialog's IME Done action renames a project on the real MainActivity. A
 * project named "Juniper" is stored, and the test waits for it in the list adapter. It taps the
 * row to make it current and long-presses the row's sub label to open the rename popup. The test
 * types "Lichen" into the popup's only EditText and fires Done, then waits until the adapter lists
 * "Lichen" instead of "Juniper" and the store holds that name under the same id.
 */
package app.project

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.media3.LumaProjectRepo
import app.ui.binding.FragmentProjectListBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The project list's rename window takes the keyboard's Done as its confirm (EditorActionListener 0 on the input
 * dialog's field): the typed name is stored and listed, as with OK.
 */
@RunWith(AppProcessTestRunner::class)
class RenameDoneKeyTest {

    @Test
    fun doneOnTheKeyboardRenamesTheProject() {
        // setup(Bundle) runs the activity through create to resume with a saved-state bundle, and
        // settle then lets the start screen finish.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        runBlocking { store.addProject(Project(name = "Juniper", trackList = listOf(LumaTrack(level = 0)))) }
        val binding = list.binding as FragmentProjectListBinding
        // Keeps only the two names under test, so other projects don't affect the comparison;
        // expecting exactly one entry also rules out a duplicate row.
        fun names() = list.projectAdapter.currentList.map { (it as bk.ClipItem).name }.filter { it == "Juniper" || it == "Lichen" }
        waitFor { names() == listOf("Juniper") }

        val position = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == "Juniper" }
        val recycler = binding.rvProjectsList
        recycler.scrollToPosition(position)
        // Raw ints used as measure specs have zero mode bits, which means UNSPECIFIED. The manual
        // measure and layout make the view holder at this position exist for the lookups below.
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The tap makes the project current, and its id is read here so the final store check uses
        // the id, not the name.
        waitFor { list.viewModel.currentProject?.name == "Juniper" }
        val juniper = list.viewModel.currentProject!!.id
        val holder = recycler.findViewHolderForAdapterPosition(position) as ProjectViewHolder
        // The long press goes to the sub label rather than the whole row, and that is what opens
        // the popup.
        holder.binding.subLabel.performLongClick()
        waitFor { (list.popupMenu?.dialog as? android.app.Dialog)?.isShowing == true }
        val form = (list.popupMenu!!.binding as bindings.RenameDialogBinding).root as android.view.ViewGroup
        // single() fails unless the form's direct children hold exactly one EditText.
        val field = (0 until form.childCount).map(form::getChildAt).filterIsInstance<EditText>().single()
        field.setText("Lichen")
        // Fires the field's editor action as the keyboard's Done would; no OK button is pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)

        waitFor { names() == listOf("Lichen") }
        assertEquals(listOf("Lichen"), names())
        assertEquals("Lichen", runBlocking { store.getProjectById(juniper) }?.name)
    }

    /**
     * Settles the start screen in 100 ms steps until the condition holds, or for 60 s, then
     * returns quietly.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
    }
}
