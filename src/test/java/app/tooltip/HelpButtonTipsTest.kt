/*
 * Drives the help buttons with raw touch events sent to the activity's decor view. The hold helper
 * puts a finger down at a view's centre, keeps it there for the hold time, and returns a closure
 * that lifts it. The clip-editor test checks three states of the tooltip overlay: gone after a
 * short tap, visible with the expected texts anchored inside the window during a hold, and gone
 * again after release. The project-list test opens a newly added project, then twice holds the
 * help icon, checks that the help window is showing and closes it with its close icon.
 */
package app.tooltip

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.settings2.HelpAndSettingsWindow
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.widget.tooltip.TooltipView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The help buttons held: the clip editor's shows the tips of its screen's controls over it while the finger stays
 * (GarvaToTouchListener 0 -> the tooltip state -> GarvaToViewBinder 0, TooltipFragment.updateTooltipAnchors); the
 * project list's long press turns the tooltip state on (ActionLongClickListener 2), which opens the help window
 * under it (ProjectListStateHandler 0 -> ProjectListTask 4).
 */
@RunWith(AppProcessTestRunner::class)
class HelpButtonTipsTest {

    /** A finger put down on [view]'s centre in the activity's window and kept there [ms]; the result lifts it. */
    private fun hold(activity: MainActivity, view: View, ms: Long = 700): () -> Unit {
        // The coordinates are taken in window space because the events go to the decor view, which
        // receives window coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Fails before any event is sent if the view is hidden or has not been laid out, since its
        // centre would then be meaningless.
        assertTrue("$view is not on the screen", view.isShown && view.width > 0 && view.height > 0)
        val decor = activity.window.decorView
        // Both events share the down time t, so the later ACTION_UP ends this gesture instead of
        // starting a new one.
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The finger stays down for ms of settled time before the caller asserts anything.
        ClipEditorSteps.settle(ms)
        // The closure captures x, y and t, so the lift lands where the finger went down.
        return {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
            ClipEditorSteps.settle(300)
        }
    }

    @Test
    fun theClipEditorsHelpHeldShowsTheTipsOfItsControlsUntilReleased() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(byHand = false)
        val editor = screen as GarvaToFragment
        val tips = editor.requireView().findViewById<TooltipView>(R.id.tooltips)
        val help = editor.binding!!.btnHelp

        // A quick tap on help (a mistake for a hold) leaves no tip shown.
        ClipEditorSteps.touch(activity, help)
        ClipEditorSteps.settle(300)
        // The overlay is expected to be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, tips.visibility)

        val release = hold(activity, help)
        assertEquals(View.VISIBLE, tips.visibility)
        // Each anchor entry is destructured as a triple whose first part is the tip's text, which
        // is compared with the string resources.
        val shown = tips.anchorList.map { it.first }
        val wanted = listOf(R.string.tooltip_jump_left, R.string.tooltip_jump_right, R.string.tooltip_play_pause_additional).map(activity::getString)
        // containsAll allows other tips to be shown besides the three that are required.
        assertTrue("$shown", shown.containsAll(wanted))
        val window = activity.window.decorView
        // `until` excludes the width and height themselves, so each anchor must lie strictly
        // inside the decor view's bounds.
        assertTrue(tips.anchorList.all { (_, at, _) -> at.x in 0 until window.width && at.y in 0 until window.height })
        release()
        assertEquals(View.GONE, tips.visibility)
    }

    @Test
    fun theProjectListsHelpHeldOpensTheHelpWindowEachTime() {
        // Robolectric's setup runs the activity through create, start and resume with an empty
        // saved state.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment }
        // Waits until the project list's child fragment has its view.
        ClipEditorSteps.waitFor { screen()?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val list = screen()!!.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        // Adds a project named "Held" straight through the data store and keeps the returned id;
        // the cast fails if the repository is another implementation.
        val id = runBlocking { (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore.addProject(Project(name = "Held")) }
        ClipEditorSteps.tapProjectRow(list, id)
        // The help icon is looked up only once the editor's state holds the new project.
        ClipEditorSteps.waitFor { ClipEditorSteps.editor(activity).currentState().project?.id == id }
        val help = activity.findViewById<View>(R.id.ivHelpAndSettings)
        // open() reads a static handle and is false when no window exists or it is not showing.
        fun open() = HelpAndSettingsWindow.activeSettings?.popupWindow?.isShowing == true

        // Runs twice, so a hold after the window has been closed must open it again.
        repeat(2) {
            val release = hold(activity, help)
            assertTrue("held ${it + 1}: no help window", open())
            release()
            // The !! fails if no help window was created by the hold.
            ClipEditorSteps.touch(HelpAndSettingsWindow.activeSettings!!.mainBinding.ivIconCloseWindow)
            assertTrue(!open())
        }
    }
}
