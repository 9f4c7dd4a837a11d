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
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState
import com.pelnodor.luma.ui.custom.selectorview.SelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowDialog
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
        val deadline = System.currentTimeMillis() + 10_000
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
        waitFor { window.fitModeBinding.thirdText.isSelected }
        assertTrue(window.fitModeBinding.thirdText.isSelected)

        window.findViewById<View>(R.id.tvTabSettings).performClick()
        waitFor { window.findViewById<View>(R.id.laySettingsTab).visibility == View.VISIBLE }
        window.findViewById<View>(R.id.tvFitModeStretch).performClick()
        waitFor { window.fitModeBinding.fourthText.isSelected }
        assertTrue(window.fitModeBinding.fourthText.isSelected && !window.fitModeBinding.secondText.isSelected)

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

    @Test
    fun anotherFrameRateForTheOpenProjectOpensACopyAtThatRate() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val factory = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory()
        val list = factory.create(ProjectViewModel::class.java)
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val (holiday, _) = runBlocking {
            store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0)))) to
                store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate24, trackList = listOf(LumaTrack(level = 0))))
        }
        list.refreshDebouncer(holiday)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == holiday }

        val window = openWindow(activity)
        val settings = window.viewModel
        waitFor { settings.getCurrentValue().projectFrameRate == FrameRateType.FrameRate30 }
        @Suppress("UNCHECKED_CAST")
        val selector = window.projectFrameRateSelector as SelectorView<Any>
        selector.onSelectItem(FrameRateType.FrameRate30)  // the project's own rate: nothing to confirm
        assertEquals(ConfirmChangeFrameRateDialogState.Closed, settings.getCurrentValue().confirmChangeFrameRateDialogState)
        selector.onSelectItem(FrameRateType.FrameRate25)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { settings.getCurrentValue().changeFrameRateCompletedDialogState is ChangeFrameRateCompletedDialogState.Opened }
        val completed = settings.getCurrentValue().changeFrameRateCompletedDialogState as ChangeFrameRateCompletedDialogState.Opened
        assertEquals(FrameRateType.FrameRate25, completed.frameRate)
        assertNotEquals("Holiday", completed.projectName)
        val copy = runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() }!!
        assertNotEquals(holiday, copy)
        assertEquals(completed.projectName, runBlocking { store.getProjectById(copy)!!.name })
        assertEquals(FrameRateType.FrameRate30, runBlocking { store.getProjectById(holiday)!!.frameRateType })
    }
}
