/*
 * Checks the close buttons of the Cleanup tab's provider panels inside the settings window.
 * Opening a panel makes the popup not outside-touchable, so an outside touch cannot close the
 * window while a panel is open. Closing the panel must hide it, empty its chosen provider list in
 * the view model, uncheck its switches, and make the popup outside-touchable again. A second test
 * does the same for the automatic cleanup settings panel, reached from the cleanup list row.
 */
package app.settings2

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Cleanup tab's provider panels close by their own close (ActionClickListener 19 and 21): the panel hides, its
 * chosen providers are cleared and a touch outside closes the window again.
 */
@RunWith(AppProcessTestRunner::class)
class CleanupPanelCloseTest {

    /**
     * Polls for up to 60 seconds with no failure on timeout, so the assertions that follow are
     * what fail. Each pass runs main-looper tasks due within 10 ms and sleeps 10 ms so background
     * work can progress.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun eachCleanupPanelsCloseHidesItAndClearsItsChosenProviders() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        // Only a window belonging to this activity is accepted, since the static field can still
        // hold one from an earlier test.
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val window = HelpAndSettingsWindow.activeSettings!!
        // The view model is kept so its state can be read after each click.
        val settings = window.viewModel
        window.findViewById<View>(R.id.tvTabCleanup).performClick()
        // Tab switching is asynchronous, so panel rows are touched only once the Cleanup tab is
        // visible.
        waitFor { window.findViewById<View>(R.id.layCleanupTab).visibility == View.VISIBLE }

        window.findViewById<View>(R.id.tvCleanupUnusedCached).performClick()
        waitFor { window.mainBinding.layCleanupUnusedMedia.visibility == View.VISIBLE }
        // The message names the rule being checked: while a panel is open, an outside touch must
        // not close the window.
        assertFalse("an open panel keeps the window open", window.popupWindow.isOutsideTouchable)
        // Two separate switches are chosen, so clearing must empty a list holding more than one
        // provider.
        window.unusedCleanupBinding.switchOne.performClick()
        window.unusedCleanupBinding.switchThree.performClick()
        // Waits until both choices have reached the state before closing, so the clearing is what
        // empties the list.
        waitFor { settings.getCurrentValue().selectedUnusedCachedProviderList.size == 2 }
        window.findViewById<View>(R.id.ivCloseUnusedCleanup).performClick()
        waitFor { window.mainBinding.layCleanupUnusedMedia.visibility == View.GONE }
        assertEquals(View.GONE, window.mainBinding.layCleanupUnusedMedia.visibility)
        // The state list and the switches are checked separately, since either could keep a stale
        // choice.
        assertEquals(emptyList<CleanupMediaProvider>(), settings.getCurrentValue().selectedUnusedCachedProviderList)
        assertFalse(window.unusedCleanupBinding.switchOne.isChecked || window.unusedCleanupBinding.switchThree.isChecked)
        assertTrue(window.popupWindow.isOutsideTouchable)

        window.findViewById<View>(R.id.tvCleanupAllCached).performClick()
        waitFor { window.mainBinding.layCleanupAllMedia.visibility == View.VISIBLE }
        window.allCleanupBinding.switchOne.performClick()
        // The all-cached panel has its own list; its first switch is expected to add only the
        // Files provider.
        waitFor { settings.getCurrentValue().selectedAllCachedProviderList == listOf(CleanupMediaProvider.Files) }
        window.findViewById<View>(R.id.ivCloseAllCleanup).performClick()
        waitFor { window.mainBinding.layCleanupAllMedia.visibility == View.GONE }
        assertEquals(View.GONE, window.mainBinding.layCleanupAllMedia.visibility)
        assertEquals(emptyList<CleanupMediaProvider>(), settings.getCurrentValue().selectedAllCachedProviderList)
        // Like the unused panel, closing unchecks the switch as well as clearing the state.
        assertFalse(window.allCleanupBinding.switchOne.isChecked)
    }

    /**
     * The Cleanup tab's automatic cleanup row opens its provider settings (ActionClickListener 16,
     * HelpSettingsStateObserver 11): the panel shows its switches and keeps the window open on an outside touch; its
     * close (ActionClickListener 24) hides it and the window closes on an outside touch again.
     */
    @Test
    fun theAutomaticCleanupProviderSettingsOpenAndCloseByTheirRows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val window = HelpAndSettingsWindow.activeSettings!!
        // The Cleanup tab is reached from its list row here, not from the tab header.
        window.findViewById<View>(R.id.tvListCleanup).performClick()
        waitFor { window.findViewById<View>(R.id.layCleanupTab).visibility == View.VISIBLE }
        val panel = window.mainBinding.layCleanupMediaSettings
        // The provider settings panel starts hidden when the tab opens.
        assertEquals(View.GONE, panel.visibility)

        window.findViewById<View>(R.id.tvCleanupProviderSettings).performClick()
        waitFor { panel.visibility == View.VISIBLE }
        // isShown holds only if the switch and all of its ancestors are visible, which proves the
        // panel really shows it.
        assertTrue("its automatic cleanup switches show", window.cleanupTitleBinding.switchOne.isShown)
        assertFalse("an open panel keeps the window open", window.popupWindow.isOutsideTouchable)
        window.findViewById<View>(R.id.ivCloseCleanupSettings).performClick()
        waitFor { panel.visibility == View.GONE }
        assertEquals(View.GONE, panel.visibility)
        // Closing the panel makes the popup outside-touchable again.
        assertTrue(window.popupWindow.isOutsideTouchable)
    }
}
