/*
 * Drives the Settings tab's background colour controls end to end in a Robolectric main screen.
 * Each test adds projects straight into the project store, selects one through its list row, and
 * opens the settings window held in HelpAndSettingsWindow.activeSettings. The colour is then set
 * or kept in three ways: the dialog's wheel and Done, a cancelled dialog, or the main screen's
 * pipette. Results are checked in the window's view model state and then in the stored project
 * rows. The unselected project is the control that shows the colour is kept per project.
 */
package app.settings2

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import app.color.picker.ColorTintDialogFragment
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.settings.SettingsTarget
import app.ui.binding.ActivityMainBinding
import app.project.ProjectViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.pickShownColour
import com.pelnodor.luma.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Settings tab's background colour swatch: it opens the colour choice dialog (CleanupSizeBinder 0) at the open
 * project's colour; the colour picked on its wheel and Done is the open project's background colour, stored as the window
 * closes; the other project keeps its own. Its dropper picks the colour with the main screen's pipette instead.
 */
@RunWith(AppProcessTestRunner::class)
class BackgroundColorTest {

    /**
     * Polls done for up to 60 seconds and returns quietly on timeout, so the assertion after a
     * call is what reports a failure. Each round idles the paused main looper for 10 ms of its
     * clock, which runs the UI tasks that are due. It also sleeps 10 ms of real time so work on
     * other threads, such as store writes, can finish.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theSwatchOpensTheColourDialogWhoseColourIsStoredOnTheOpenProject() {
        // setup with a Bundle takes the activity through create, start, resume and visible, as if
        // restored from a saved state.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        // The factory builds a ProjectViewModel only to reach its project store; the casts need
        // those concrete repository and component types.
        val list = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // The literal is a Long because it exceeds Int's range; toInt keeps its bits as the ARGB
        // int for opaque black.
        val black = 0xFF000000.toInt()
        // Both projects start black, so any later difference in Holiday's row comes from the test,
        // and Trip must stay black.
        val (holiday, trip) = runBlocking {
            store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate25, backgroundColor = black, trackList = listOf(LumaTrack(level = 0)))) to
                store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, backgroundColor = black, trackList = listOf(LumaTrack(level = 0))))
        }
        // Selecting happens through the list row as a user would; the wait below returns once the
        // DAO reports Holiday as the selected id.
        ClipEditorSteps.tapProjectRow(activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment, holiday)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == holiday }

        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        // Only a window whose context resolves to this activity counts, because the static field
        // can still hold a window from an earlier screen.
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val window = HelpAndSettingsWindow.activeSettings!!
        // The window's state has loaded once it knows of a selected project and has a non-zero
        // photo duration; before that the swatch could act on defaults.
        waitFor { window.viewModel.getCurrentValue().hasSelectedProject && window.viewModel.getCurrentValue().photoDuration != 0f }
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        window.fitModeBinding.ivBackgroundColorIcon.performClick()
        // A lambda, so each call reads the fragment manager afresh: the newest colour dialog, or
        // null once it is gone.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<ColorTintDialogFragment>().lastOrNull() }
        waitFor { dialog()?.view != null }
        // The dialog must open at the open project's stored colour, here black.
        assertEquals(black, dialog()!!.getCurrentColor())
        // A touch on the wheel's right edge: red.
        val wheel = dialog()!!.requireView().findViewById<View>(R.id.colorWheel)
        // The wheel has no size until layout; width minus one is its last pixel column, e.g. x =
        // 399 for a 400-wide wheel, with y on its middle row.
        waitFor { wheel.width > 0 }
        val x = wheel.width - 1f
        val y = wheel.height / 2f
        // A down at time 0 and an up at 10 ms at the same point make one tap; the final 0 is the
        // meta state.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_UP, x, y, 0))
        dialog()!!.requireView().findViewById<View>(R.id.btnDone).performClick()
        // The pick reaches the state asynchronously, so the chosen colour is read only after it
        // differs from black.
        waitFor { window.viewModel.getCurrentValue().projectBackgroundColor != black }
        val red = window.viewModel.getCurrentValue().projectBackgroundColor
        // Done must also dismiss the dialog.
        waitFor { dialog() == null }
        assertEquals(null, dialog())
        // The red channel must be full, with green and blue equal and under 16, so a colour
        // sampled close to the wheel's edge still passes.
        assertEquals(255, Color.red(red))
        assertTrue(Color.green(red) == Color.blue(red) && Color.green(red) < 16)
        // Closing the window triggers the store write that the next lines wait for.
        window.mainBinding.ivIconCloseWindow.performClick()

        // Reads the project row afresh on each call; the !! fails the test if the project is
        // missing.
        val stored = { id: Long -> runBlocking { store.getProjectById(id)!!.backgroundColor } }
        waitFor { stored(holiday) != black }
        assertEquals(red, stored(holiday))
        assertEquals(black, stored(trip))
    }

    @Test
    fun aCancelledColourDialogKeepsTheColourAndTheSwatchOpensItAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val list = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val black = 0xFF000000.toInt()
        val holiday = runBlocking { store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate25, backgroundColor = black, trackList = listOf(LumaTrack(level = 0)))) }
        ClipEditorSteps.tapProjectRow(activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment, holiday)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == holiday }

        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val window = HelpAndSettingsWindow.activeSettings!!
        waitFor { window.viewModel.getCurrentValue().hasSelectedProject && window.viewModel.getCurrentValue().photoDuration != 0f }
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        // Every colour dialog fragment now attached, so a second stray dialog would make single
        // fail.
        val dialogs = { activity.supportFragmentManager.fragments.filterIsInstance<ColorTintDialogFragment>() }
        window.fitModeBinding.ivBackgroundColorIcon.performClick()
        // Waits for exactly one dialog fragment whose Dialog is actually showing, not just
        // attached.
        waitFor { dialogs().singleOrNull()?.dialog?.isShowing == true }
        // cancel closes the dialog as a back press would, so Done's path never runs.
        dialogs().single().requireDialog().cancel()
        waitFor { dialogs().isEmpty() }
        // After a cancel, the state still holds the original black.
        assertEquals(black, window.viewModel.getCurrentValue().projectBackgroundColor)

        // Reopening must produce one fresh dialog that starts at the unchanged colour.
        window.fitModeBinding.ivBackgroundColorIcon.performClick()
        waitFor { dialogs().singleOrNull()?.dialog?.isShowing == true }
        assertEquals(black, dialogs().single().getCurrentColor())
    }

    /**
     * Native graphics mode draws real pixels, which the pipette needs in order to read a shown
     * colour.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theDropperPicksTheColourWithTheMainPipetteAndTheWindowComesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val list = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val black = 0xFF000000.toInt()
        val (holiday, trip) = runBlocking {
            store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate25, backgroundColor = black, trackList = listOf(LumaTrack(level = 0)))) to
                store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, backgroundColor = black, trackList = listOf(LumaTrack(level = 0))))
        }
        ClipEditorSteps.tapProjectRow(activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment, holiday)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == holiday }

        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val window = HelpAndSettingsWindow.activeSettings!!
        waitFor { window.viewModel.getCurrentValue().hasSelectedProject && window.viewModel.getCurrentValue().photoDuration != 0f }
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        // The dropper hands picking to the main screen's pipette instead of opening the dialog.
        window.fitModeBinding.ivColorDropper.performClick()
        // Reads which target the main view model's pipette serves; the cast fails if the state is
        // another type.
        val target = { (activity.getMainViewModel().currentValue as app.diagnostics.ViewState).targetPipette }
        waitFor { target() == SettingsTarget.HelpSettings }
        assertEquals(SettingsTarget.HelpSettings, target())
        // The window is hidden while the pipette is in use.
        assertFalse(window.popupWindow.isShowing)

        // The pipette touched over a shown colour other than the background's.
        val picked = (activity.binding as ActivityMainBinding).pipetteView.pickShownColour { Color.alpha(it) == 255 && it != black }
        // Both must hold together: the window shows again and its state holds the picked colour.
        waitFor { window.popupWindow.isShowing && window.viewModel.getCurrentValue().projectBackgroundColor == picked }
        assertTrue(window.popupWindow.isShowing)
        assertEquals(picked, window.viewModel.getCurrentValue().projectBackgroundColor)
        window.mainBinding.ivIconCloseWindow.performClick()

        val stored = { id: Long -> runBlocking { store.getProjectById(id)!!.backgroundColor } }
        waitFor { stored(holiday) == picked }
        assertEquals(picked, stored(holiday))
        // Trip was never selected, so its row keeps black.
        assertEquals(black, stored(trip))
        // The list's settings button opens the window again.
        waitFor { HelpAndSettingsWindow.activeSettings == null }
        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        waitFor { HelpAndSettingsWindow.activeSettings?.popupWindow?.isShowing == true }
        assertTrue(HelpAndSettingsWindow.activeSettings!!.popupWindow.isShowing)
    }
}
