package app.settings2

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.datastore.AspectRatioSource
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.di2.helpAndSettingsRepositoryProvider
import app.editor3.getSettingsFlow
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FitMode
import com.pelnodor.luma.domain.entity.SnapshotImages
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState
import com.pelnodor.luma.ui.custom.selectorview.SelectorView
import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The project list's help-and-settings button opens the window with the app's SettingsViewModel; its
 * stored fit mode is shown; its Settings tab's fit mode row and its Preferences tab's snapshot format are shown selected, and closing
 * the window stores them where the editor's fit mode and the snapshot format are read.
 */
@RunWith(AppProcessTestRunner::class)
class HelpAndSettingsWindowTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The project list's help-and-settings button; the window it shows over this activity. */
    private fun openWindow(activity: MainActivity): HelpAndSettingsWindow {
        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        val shown = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity } }
        waitFor { shown() != null }
        return shown()!!
    }

    /** The project list's row of the stored project [id] tapped (the row's own click listener). */
    private fun tapProjectRow(activity: MainActivity, id: Long) =
        ClipEditorSteps.tapProjectRow(activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment, id)

    /** [item] tapped in [selector]'s list, which a tap on its value opens. */
    private fun pick(selector: SelectorView<*>, item: Any) {
        selector.valueLabel().performClick()
        waitFor { StartScreen.topDialog()?.findViewById<View>(R.id.rv_single_selection) != null }
        val choices = StartScreen.topDialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_single_selection)
        choices.measure(1080, 1920)
        choices.layout(0, 0, 1080, 1920)
        choices.findViewHolderForAdapterPosition(selector.selectorData().items.indexOf(item))!!.itemView.performClick()
    }

    @Test
    fun theWindowsRowsStoreTheFitModeAndSnapshotFormat() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val repo = (ServiceHolder.sharedInstance as AppComponent).helpAndSettingsRepositoryProvider.get()
        val snapshotFormat = { runBlocking { AspectRatioSource(repo.helpSettingsStore.dataStore.data, 26).first() } }
        assertEquals(FitMode.Fit.id, runBlocking { repo.getSettingsFlow().first() })
        runBlocking { repo.putFitMode(FitMode.Focus.id) }  // stored by an earlier session

        val window = openWindow(activity)
        // The window shows the stored settings once they are loaded.
        waitFor { window.fitModeRowBinding.thirdText.isSelected }
        assertTrue(window.fitModeRowBinding.thirdText.isSelected)

        window.findViewById<View>(R.id.tvTabSettings).performClick()
        waitFor { window.findViewById<View>(R.id.laySettingsTab).visibility == View.VISIBLE }
        window.findViewById<View>(R.id.tvFitModeStretch).performClick()
        waitFor { window.fitModeRowBinding.fourthText.isSelected }
        assertTrue(window.fitModeRowBinding.fourthText.isSelected && !window.fitModeRowBinding.secondText.isSelected)

        window.findViewById<View>(R.id.tvTabPreferences).performClick()
        waitFor { window.findViewById<View>(R.id.layPreferences).visibility == View.VISIBLE }
        window.preferencesBinding.jpegButton.performClick()
        waitFor { window.preferencesBinding.toggleGroup.checkedButtonId == R.id.jpegButton }
        assertEquals(R.id.jpegButton, window.preferencesBinding.toggleGroup.checkedButtonId)

        window.mainBinding.ivIconCloseWindow.performClick()
        waitFor { runBlocking { repo.getSettingsFlow().first() } == FitMode.Stretch.id && snapshotFormat() == SnapshotImages.JPEG.id }
        assertEquals(FitMode.Stretch.id, runBlocking { repo.getSettingsFlow().first() })
        assertEquals(SnapshotImages.JPEG.id, snapshotFormat())
    }

    /**
     * On the small default screen (the window 470 px high) the Settings and Preferences tabs scroll: a real touch on
     * the tab list's rows, a swipe up each tab and a touch on its lower row: Settings' Fill fit mode is stored as the
     * window closes, and Preferences' reset row asks first.
     */
    @Test
    fun theTabsLowerRowsTouchedOnTheScreenAfterASwipeStoreTheFitModeAndAskToReset() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val repo = (ServiceHolder.sharedInstance as AppComponent).helpAndSettingsRepositoryProvider.get()
        val window = openWindow(activity)
        waitFor { window.fitModeRowBinding.secondText.isSelected }  // the stored default, Fit

        ClipEditorSteps.touch(window.findViewById(R.id.tvListSettings))
        waitFor { window.findViewById<View>(R.id.laySettingsTab).visibility == View.VISIBLE }
        ClipEditorSteps.swipeUpTo(window.fitModeRowBinding.firstText)
        ClipEditorSteps.touch(window.fitModeRowBinding.firstText)
        waitFor { window.fitModeRowBinding.firstText.isSelected }
        assertTrue(window.fitModeRowBinding.firstText.isSelected)

        ClipEditorSteps.touch(window.mainBinding.ivBack)
        ClipEditorSteps.touch(window.findViewById(R.id.tvListPreferences))
        waitFor { window.findViewById<View>(R.id.layPreferences).visibility == View.VISIBLE }
        val reset = window.findViewById<View>(R.id.tvResetAllSettings)
        ClipEditorSteps.swipeUpTo(reset)
        ClipEditorSteps.touch(reset)
        waitFor { window.viewModel.getCurrentValue().isResetAllSettingsDialogOpen }
        assertTrue(window.viewModel.getCurrentValue().isResetAllSettingsDialogOpen)
        (StartScreen.topDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        ClipEditorSteps.touch(window.mainBinding.ivBack)
        ClipEditorSteps.touch(window.mainBinding.ivIconCloseWindow)
        waitFor { runBlocking { repo.getSettingsFlow().first() } == FitMode.Fill.id }
        assertEquals(FitMode.Fill.id, runBlocking { repo.getSettingsFlow().first() })
    }

    /**
     * On the small default screen the window is wide enough for the whole fit mode row: Stretch, its last choice,
     * touched on the screen after a swipe is stored as the window closes.
     */
    @Test
    fun theFitModeRowsLastChoiceTouchedOnTheSmallScreenIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val repo = (ServiceHolder.sharedInstance as AppComponent).helpAndSettingsRepositoryProvider.get()
        val window = openWindow(activity)
        waitFor { window.fitModeRowBinding.secondText.isSelected }  // the stored default, Fit

        ClipEditorSteps.touch(window.findViewById(R.id.tvListSettings))
        waitFor { window.findViewById<View>(R.id.laySettingsTab).visibility == View.VISIBLE }
        ClipEditorSteps.swipeUpTo(window.fitModeRowBinding.fourthText)
        ClipEditorSteps.touch(window.fitModeRowBinding.fourthText)
        ClipEditorSteps.touch(window.mainBinding.ivBack)
        ClipEditorSteps.touch(window.mainBinding.ivIconCloseWindow)
        waitFor { runBlocking { repo.getSettingsFlow().first() } == FitMode.Stretch.id }
        assertEquals(FitMode.Stretch.id, runBlocking { repo.getSettingsFlow().first() })
    }

    /**
     * On a phone the window starts on its tab list (HelpSettingsStateObserver 0): each row of the list shows its tab
     * alone with the back arrow in place of the close, and the back arrow shows the list again.
     */
    @Test
    fun aPhonesTabListShowsEachTabAndTheBackArrowReturnsToTheList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val window = openWindow(activity)
        val list = window.mainBinding.layVerticalSettingsPanel.layRoot
        val back = window.mainBinding.ivBack
        waitFor { list.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
            listOf(list.visibility, window.mainBinding.tgbHorizontalSettingsPanel.visibility, back.visibility, window.mainBinding.ivIconCloseWindow.visibility))

        val rows = listOf(R.id.tvListHelp to R.id.layHelpTab, R.id.tvListSettings to R.id.laySettingsTab,
            R.id.tvListPreferences to R.id.layPreferences, R.id.tvListDucking to R.id.layDuckingTab, R.id.tvListCleanup to R.id.layCleanupTab)
        for ((row, tab) in rows) {
            window.findViewById<View>(row).performClick()
            waitFor { window.findViewById<View>(tab).visibility == View.VISIBLE }
            assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.INVISIBLE),
                listOf(window.findViewById<View>(tab).visibility, list.visibility, back.visibility, window.mainBinding.ivIconCloseWindow.visibility))
            back.performClick()
            waitFor { list.visibility == View.VISIBLE }
            assertEquals(listOf(View.GONE, View.GONE), listOf(window.findViewById<View>(tab).visibility, back.visibility))
        }
    }

    @Test
    fun theHelpTabsRateRowOpensTheStorePageOfThisApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val window = openWindow(activity)

        window.findViewById<View>(R.id.tvTabHelp).performClick()
        waitFor { window.findViewById<View>(R.id.layHelpTab).visibility == View.VISIBLE }
        window.findViewById<View>(R.id.tvHelpRate).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, intent.dataString)
    }

    /** The settings button touched with the project [id] selected in the list; the window's Settings tab, touched in its tab list. */
    private fun openSettingsTab(activity: MainActivity, id: Long, store: app.sync.ProjectCacheRepository): HelpAndSettingsWindow {
        tapProjectRow(activity, id)
        waitFor { ClipEditorSteps.editor(activity).currentState().project?.id == id }
        ClipEditorSteps.touch(activity, activity.findViewById(R.id.ivHelpAndSettings))
        val shown = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity && it.popupWindow.isShowing } }
        waitFor { shown() != null }
        ClipEditorSteps.touch(shown()!!.findViewById(R.id.tvListSettings))
        return shown()!!
    }

    /** [item] touched in [selector]'s list, which a touch on its value opens. */
    private fun touchPick(selector: SelectorView<*>, item: Any) {
        ClipEditorSteps.swipeUpTo(selector.valueLabel())
        ClipEditorSteps.touch(selector.valueLabel())
        waitFor { StartScreen.topDialog()?.findViewById<View>(R.id.rv_single_selection) != null }
        val choices = StartScreen.topDialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_single_selection)
        val at = selector.selectorData().items.indexOf(item)
        choices.scrollToPosition(at)
        waitFor { (choices.findViewHolderForAdapterPosition(at)?.itemView?.height ?: 0) > 0 }
        ClipEditorSteps.touch(choices.findViewHolderForAdapterPosition(at)!!.itemView)
    }

    /**
     * Trip (25 fps, portrait, white) opened from the list, its settings window opened and closed, then Holiday (30 fps,
     * landscape, black): the window shows Holiday's rate, aspect and background. Holiday's own rate asks nothing; 24 fps,
     * confirmed, opens a copy of Holiday at 24 fps, and Trip and Holiday keep their values.
     */
    @Test
    fun theWindowShowsTheOpenProjectsSettingsAndARateChangeCopiesThatProject() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val list = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val (white, black) = 0xFFFFFFFF.toInt() to 0xFF000000.toInt()
        val (holiday, trip) = runBlocking {
            store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate30, aspectRatioType = AspectRatioType.Landscape, backgroundColor = black, trackList = listOf(LumaTrack(level = 0)))) to
                store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate25, aspectRatioType = AspectRatioType.Portrait, backgroundColor = white, trackList = listOf(LumaTrack(level = 0))))
        }
        @Suppress("UNCHECKED_CAST")
        fun rate(window: HelpAndSettingsWindow) = window.projectFrameRateSelector as SelectorView<Any>
        fun seen(window: HelpAndSettingsWindow) = listOf(rate(window).valueLabel().text.toString(),
            (window.fitModeBinding.nptAspectRatio as SelectorView<*>).valueLabel().text.toString(), window.fitModeBinding.ivBackgroundColorIcon.imageTintList?.defaultColor)
        fun shows(rate: FrameRateType, aspect: AspectRatioType, colour: Int) = listOf(activity.getString(rate.shortNameRes), activity.getString(aspect.nameRes), colour)

        val first = openSettingsTab(activity, trip, store)
        waitFor { seen(first) == shows(FrameRateType.FrameRate25, AspectRatioType.Portrait, white) }
        assertEquals(shows(FrameRateType.FrameRate25, AspectRatioType.Portrait, white), seen(first))
        ClipEditorSteps.touch(first.mainBinding.ivBack)
        ClipEditorSteps.touch(first.mainBinding.ivIconCloseWindow)

        val window = openSettingsTab(activity, holiday, store)
        waitFor { seen(window) == shows(FrameRateType.FrameRate30, AspectRatioType.Landscape, black) }
        assertEquals(shows(FrameRateType.FrameRate30, AspectRatioType.Landscape, black), seen(window))
        val settings = window.viewModel
        touchPick(rate(window), FrameRateType.FrameRate30)  // the project's own rate: nothing to confirm
        StartScreen.settle(Duration.ofMillis(300))
        assertEquals(ConfirmChangeFrameRateDialogState.Closed, settings.getCurrentValue().confirmChangeFrameRateDialogState)
        touchPick(rate(window), FrameRateType.FrameRate24)
        waitFor { (StartScreen.topDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isShown == true }
        ClipEditorSteps.touch((StartScreen.topDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        waitFor { settings.getCurrentValue().changeFrameRateCompletedDialogState is ChangeFrameRateCompletedDialogState.Opened }
        val copy = runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() }!!
        val stored = { id: Long -> runBlocking { store.getProjectById(id)!! }.let { listOf(it.frameRateType, it.aspectRatioType, it.backgroundColor) } }
        assertNotEquals(holiday, copy)
        assertEquals(listOf(FrameRateType.FrameRate24, AspectRatioType.Landscape, black), stored(copy))
        assertEquals(listOf(FrameRateType.FrameRate30, AspectRatioType.Landscape, black), stored(holiday))
        assertEquals(listOf(FrameRateType.FrameRate25, AspectRatioType.Portrait, white), stored(trip))
    }

    /** The Settings tab's aspect row: a picked aspect is shown by its name (not its resource number) and stored on the open project. */
    @Test
    fun theAspectPickedForTheOpenProjectIsShownByNameAndStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val list = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate30, aspectRatioType = AspectRatioType.Landscape, trackList = listOf(LumaTrack(level = 0)))) }
        tapProjectRow(activity, id)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == id }

        val window = openWindow(activity)
        waitFor { window.viewModel.getCurrentValue().projectAspectRatio == AspectRatioType.Landscape }
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        @Suppress("UNCHECKED_CAST")
        val aspect = window.fitModeBinding.nptAspectRatio as SelectorView<Any>
        pick(aspect, AspectRatioType.Square)
        assertEquals(activity.getString(AspectRatioType.Square.nameRes), aspect.valueLabel().text.toString())
        window.mainBinding.ivIconCloseWindow.performClick()
        waitFor { runBlocking { store.getProjectById(id)!!.aspectRatioType } == AspectRatioType.Square }
        assertEquals(AspectRatioType.Square, runBlocking { store.getProjectById(id)!!.aspectRatioType })
    }

    /**
     * The Settings tab's photo and transition duration drums and the Ducking tab's duck start drum, turned by their
     * step arrows, are stored as the window closes (the settings' durations, the open project's duck start); the
     * gallery's transition pick takes the new duration, and the window opened
     * again shows them. The other project keeps its own ducking.
     */
    @Test
    fun theDurationAndDuckingDrumsStoreTheirValuesAndShowThemAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val component = ServiceHolder.sharedInstance as AppComponent
        val list = component.viewModelFactory().create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val (holiday, trip) = runBlocking {
            store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate25, trackList = listOf(LumaTrack(level = 0)))) to
                store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0))))
        }
        tapProjectRow(activity, holiday)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == holiday }
        val repo = component.helpAndSettingsRepositoryProvider.get()
        StartScreen.settle(Duration.ofSeconds(1))  // the opened project's loads done before the window's edits

        val window = openWindow(activity)
        val settings = window.viewModel
        waitFor { settings.getCurrentValue().projectFrameRate == FrameRateType.FrameRate25 && settings.getCurrentValue().photoDuration == 2f }
        assertEquals(-0.15f, settings.getCurrentValue().duckStartTime)
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        val photo = window.fitModeBinding.firstDrum
        waitFor { photo.startValue == 2f && photo.changeStep == 0.04f }
        repeat(2) { photo.binding.ivStepRight.performClick() }  // one frame at 25 fps a step
        // The transition duration drum (the stored transition default, 1 s; the title's is 4 s).
        assertEquals("Transition duration", window.fitModeBinding.secondDrum.binding.tvRotatorDrumTitle.text.toString())
        assertEquals(1f, window.fitModeBinding.secondDrum.startValue)
        assertEquals(4f, window.fitModeBinding.thirdDrum.startValue)
        window.fitModeBinding.secondDrum.binding.ivStepRight.performClick()
        window.findViewById<View>(R.id.tvTabDucking).performClick()
        waitFor { window.findViewById<View>(R.id.layDuckingTab).visibility == View.VISIBLE }
        (window.audioBinding.duckStartTimeDrum as RotatorDrumView).binding.ivStepRight.performClick()
        window.mainBinding.ivIconCloseWindow.performClick()

        val storedPhoto = { runBlocking { repo.getDefaultStillDurationFlow().first() as Float } }
        val duckStart = { id: Long -> runBlocking { store.getProjectById(id)!!.duckStartTime } }
        waitFor { storedPhoto() != 2f && duckStart(holiday) != -0.15f }
        assertEquals(2.08f, storedPhoto(), 0.001f)
        assertEquals(-0.14f, duckStart(holiday), 0.001f)
        assertEquals(-0.15f, duckStart(trip), 0.001f)
        // The gallery's transition pick takes the new default duration (through the storyline's state).
        val gallery = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager
            .findFragmentById(R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
        val galleryState = { (gallery.viewModel as app.gallery.GalleryViewModel).state }
        waitFor { galleryState().transitionDurationMs == 1040L }
        assertEquals(1040L, galleryState().transitionDurationMs)

        val again = openWindow(activity)
        waitFor { again.fitModeBinding.firstDrum.startValue == storedPhoto() }
        assertEquals(storedPhoto(), again.fitModeBinding.firstDrum.startValue)
        assertEquals("00:00:02:02", again.fitModeBinding.firstDrum.binding.tvValue.text.toString())
        assertEquals(-0.14f, (again.audioBinding.duckStartTimeDrum as RotatorDrumView).startValue, 0.001f)
    }

    /** A finger dragging the photo duration drum to the left turns it up, as a fling that way and the step right do. */
    @Test
    fun draggingTheDurationDrumLeftTurnsItUp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val window = openWindow(activity)
        waitFor { window.viewModel.getCurrentValue().photoDuration == 2f }
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        val rotator = window.fitModeBinding.firstDrum.binding.rotatorView
        val now = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) = rotator.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + at, action, x, 5f, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 100f, 0)
        for (step in 1..5) touch(android.view.MotionEvent.ACTION_MOVE, 100f - 10f * step, 10L * step)
        assertTrue(window.viewModel.getCurrentValue().photoDuration > 2f)
    }
}
