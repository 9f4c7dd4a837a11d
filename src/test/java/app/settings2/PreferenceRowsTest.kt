package app.settings2

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.datastore.AspectRatioSource
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.di2.helpAndSettingsRepositoryProvider
import app.editor3.getSettingsFlow
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FitMode
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView
import com.pelnodor.luma.ui.custom.selectorview.SelectorView
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.widget.filters.VolumeSliderView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The Help & Settings window's Preferences rows, support rows and Ducking sliders, run through their controls from the
 * project list's settings button; what they store is read where the app reads it.
 */
@RunWith(AppProcessTestRunner::class)
class PreferenceRowsTest {

    private lateinit var activity: MainActivity
    private val component get() = ServiceHolder.sharedInstance as AppComponent
    private val repo get() = component.helpAndSettingsRepositoryProvider.get()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(50))
    }

    private fun start(): ProjectListFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        return screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
    }

    /** The project list's settings button; the window it shows, once its stored settings are loaded. */
    private fun openWindow(): HelpAndSettingsWindow {
        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        val shown = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity } }
        waitFor { shown()?.viewModel?.getCurrentValue()?.photoDuration == 2f }
        return shown()!!
    }

    private fun stored(index: Int) = runBlocking { AspectRatioSource(repo.helpSettingsStore.dataStore.data, index).first() }

    /** Picks [item] in [selector]'s popup, opened by a tap on its value; the window stays open meanwhile. */
    private fun pick(window: HelpAndSettingsWindow, selector: SelectorView<*>, item: Any) {
        selector.valueLabel().performClick()
        waitFor { StartScreen.topDialog()?.findViewById<View>(R.id.rv_single_selection) != null }
        assertFalse(window.popupWindow.isOutsideTouchable)
        val choices = StartScreen.topDialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_single_selection)
        choices.measure(1080, 1920)
        choices.layout(0, 0, 1080, 1920)
        choices.findViewHolderForAdapterPosition(selector.selectorData().items.indexOf(item))!!.itemView.performClick()
        StartScreen.settle(Duration.ofMillis(300))
        waitFor { window.popupWindow.isOutsideTouchable }
        assertTrue(window.popupWindow.isOutsideTouchable)
    }

    /** The show-touches row, stored as the window closes, is read as the app starts again: its touch overlay shows. */
    @Test
    fun theShowTouchesRowShowsTheTouchOverlayOnTheNextStart() {
        start()
        val window = openWindow()
        window.findViewById<View>(R.id.tvTabPreferences).performClick()
        window.preferencesBinding.showTouchesToggle.performClick()
        window.mainBinding.ivIconCloseWindow.performClick()
        waitFor { stored(25) == true }
        assertEquals(true, stored(25))

        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val overlay = activity.findViewById<View>(R.id.showTouchesView)
        waitFor { overlay.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, overlay.visibility)
    }

    /**
     * A toggle and a choice: "adjust based on the first clip" turned off and the new projects' frame rate set to 25,
     * stored as the window closes; the new-project window then proposes 25 fps, and the window opened again shows both.
     * The reverse frame step gestures switch, turned on, reaches the player.
     */
    @Test
    fun theNewProjectDefaultsPickedInPreferencesAreWhatTheNewProjectWindowProposes() {
        val list = start()
        val window = openWindow()
        window.findViewById<View>(R.id.tvTabPreferences).performClick()
        val prefs = window.preferencesBinding
        assertTrue(prefs.adjustBasedOnFirstClipToggle.isChecked)  // the stored default

        prefs.adjustBasedOnFirstClipToggle.performClick()
        prefs.allowRippleToggle.performClick()  // reverse frame step gestures
        pick(window, prefs.audioCleanupSelector as SelectorView<*>, FrameRateType.FrameRate25)
        assertEquals(FrameRateType.FrameRate25, window.viewModel.getCurrentValue().frameRate)
        window.mainBinding.ivIconCloseWindow.performClick()

        waitFor { stored(2) == false && stored(14) == FrameRateType.FrameRate25.id }
        assertEquals(false, stored(2))
        assertEquals(FrameRateType.FrameRate25.id, stored(14))
        // The player turns its frame step swipes round.
        val player = androidx.lifecycle.ViewModelProvider(activity, component.viewModelFactory()).get(app.player4.PlayerViewModel::class.java)
        waitFor { player.currentValue.isReverseFrameStepGestures }
        assertTrue(player.currentValue.isReverseFrameStepGestures)

        activity.findViewById<View>(R.id.ivCreateProject).performClick()
        waitFor { list.actionSheet != null }
        val proposed = (list.actionSheet!!.binding.nptFrameRate as SelectorView<*>).selectorData().selectedItem
        assertEquals(FrameRateType.FrameRate25, proposed)
        list.actionSheet!!.dismiss()

        val again = openWindow()
        assertFalse(again.preferencesBinding.adjustBasedOnFirstClipToggle.isChecked)
        assertEquals(FrameRateType.FrameRate25, (again.preferencesBinding.audioCleanupSelector as SelectorView<*>).selectorData().selectedItem)
    }

    /** An action: the reset row asks first; No keeps the stored fit mode, Yes clears it back to the default and closes the app. */
    @Test
    fun theResetRowAsksAndYesResetsTheStoredSettings() {
        start()
        runBlocking { repo.putFitMode(FitMode.Focus.id) }  // stored by an earlier session
        val window = openWindow()
        waitFor { window.viewModel.getCurrentValue().fitMode == FitMode.Focus }
        window.findViewById<View>(R.id.tvTabPreferences).performClick()

        window.findViewById<View>(R.id.tvResetAllSettings).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { !window.viewModel.getCurrentValue().isResetAllSettingsDialogOpen }
        assertEquals(FitMode.Focus.id, runBlocking { repo.getSettingsFlow().first() })

        window.findViewById<View>(R.id.tvResetAllSettings).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { window.viewModel.getCurrentValue().fitMode == FitMode.Fit && !window.viewModel.getCurrentValue().isResetAllSettingsDialogOpen }
        assertEquals(FitMode.Fit, window.viewModel.getCurrentValue().fitMode)
        assertEquals(FitMode.Fit.id, runBlocking { repo.getSettingsFlow().first() })
        assertTrue(window.fitModeRowBinding.secondText.isSelected)
        waitFor { activity.isFinishing }  // and the app closes (the project list's FINISH_TASK)
        assertTrue(activity.isFinishing)
    }

    /** The support row's dialog refuses a code that isn't "HS" and a number above 5000, and takes one that is. */
    @Test
    fun theSupportCodeDialogRefusesAWrongCodeAndSendsAValidOne() {
        start()
        val window = openWindow()
        window.findViewById<View>(R.id.tvTabPreferences).performClick()
        window.findViewById<View>(R.id.tvSupportCode).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_edit_text) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<EditText>(R.id.et_edit_text)
        val wrong = dialog.findViewById<View>(R.id.tv_wrong_message)

        code.setText("HS5000")
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartScreen.settle(Duration.ofMillis(200))
        waitFor { wrong.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, wrong.visibility)
        assertTrue(dialog.isShowing)

        code.setText("hs5001")
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The code goes to the support upload, and the windows close (SupportUploadTest follows the upload).
        waitFor { !window.popupWindow.isShowing }
        assertFalse(dialog.isShowing)
        assertFalse(window.popupWindow.isShowing)
    }

    /** The Cleanup tab's automatic cleanup switches: Files and Photos turned on are stored, Stock stays off. */
    @Test
    fun theAutomaticCleanupSwitchesAreStoredAndShownAgain() {
        start()
        val window = openWindow()
        window.findViewById<View>(R.id.tvTabCleanup).performClick()
        val auto = window.cleanupTitleBinding
        auto.switchOne.performClick()
        auto.switchTwo.performClick()
        window.mainBinding.ivIconCloseWindow.performClick()

        waitFor { stored(3) == true && stored(6) == true }
        assertEquals(listOf(true, true, false), listOf(stored(3), stored(6), stored(7)))
        val again = openWindow()
        waitFor { again.cleanupTitleBinding.switchTwo.isChecked }
        assertEquals(listOf(true, true, false), listOf(auto.switchOne.isChecked, auto.switchTwo.isChecked, auto.switchThree.isChecked))
    }

    private fun stepRight(slider: VolumeSliderView) {
        val step = slider.findViewById<View>(R.id.ivStepRight)
        val now = SystemClock.uptimeMillis()
        step.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        step.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /**
     * The Ducking tab's sliders: a step up of the volume and of the threshold is stored on the open project as the
     * window closes (another project keeps its own); the duck time drums show only while the threshold is at -90.
     */
    @Test
    fun theDuckVolumeAndThresholdSlidersStoreTheirValuesOnTheOpenProject() {
        val list = start()
        val projects = component.viewModelFactory().create(ProjectViewModel::class.java)
        val store = (projects.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val (holiday, trip) = runBlocking {
            store.addProject(Project(name = "Holiday", trackList = listOf(LumaTrack(level = 0)))) to
                store.addProject(Project(name = "Trip", trackList = listOf(LumaTrack(level = 0))))
        }
        ClipEditorSteps.tapProjectRow(list, holiday)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == holiday }

        val window = openWindow()
        waitFor { window.viewModel.getCurrentValue().duckThreshold == -90f }
        window.findViewById<View>(R.id.tvTabDucking).performClick()
        val start = window.audioBinding.duckStartTimeDrum as RotatorDrumView
        val end = window.audioBinding.duckEndTimeDrum as RotatorDrumView
        assertEquals(View.VISIBLE, start.visibility)
        stepRight(window.audioBinding.titleView as VolumeSliderView)
        assertEquals(View.VISIBLE, start.visibility)
        stepRight(window.audioBinding.frameRoot as VolumeSliderView)
        assertEquals(View.GONE, start.visibility)
        assertEquals(View.GONE, end.visibility)
        window.mainBinding.ivIconCloseWindow.performClick()

        val project = { id: Long -> runBlocking { store.getProjectById(id)!! } }
        waitFor { project(holiday).duckThreshold != -90f && project(holiday).duckVolume != -20f }
        assertTrue(project(holiday).duckVolume > -20f)
        assertTrue(project(holiday).duckThreshold > -90f)
        assertEquals(-20f, project(trip).duckVolume)
        assertEquals(-90f, project(trip).duckThreshold)
        assertNotEquals(project(holiday).duckVolume, project(holiday).duckThreshold)
    }
}
