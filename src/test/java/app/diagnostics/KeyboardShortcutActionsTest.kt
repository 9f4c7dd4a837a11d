/*
 * Drives MainActivity with key events and checks how the player, storyline and shortcut dialog
 * respond, then checks the memory scoring stored at start. press sends a key-down and key-up pair,
 * then idles the main looper so the next assertion sees the key handled. waitFor polls a condition
 * for up to 60 seconds, advancing the looper 10 ms at a time. The scoring test sets the shadow
 * ActivityManager's available memory before the activity starts. It then polls the scoring
 * repository until the stored data equals the expected value.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.player4.playState
import app.shortcut.ui.ShortcutInfo
import app.ui.controls.PlaybackState
import com.pelnodor.luma.domain.entity.scoring.ScoringData
import com.pelnodor.luma.keyboard.shortcuts.IShortcut
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import luma.media.PlaybackSpeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.shortcuts.ShortcutsInfoDialog

/** The start's memory scoring and the keyboard, behind the licence check (MainActivity recreated with a saved state). */
@RunWith(AppProcessTestRunner::class)
class KeyboardShortcutActionsTest {

    /**
     * Returns without failing at the 60 s deadline, leaving the following assertion to report the
     * failure. Each turn runs main-looper tasks due within 10 ms, then sleeps 10 ms so background
     * threads can post their results.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun MainActivity.press(keyCode: Int, metaState: Int = 0) {
        // Event time, down time and repeat count are all 0; metaState carries modifier keys and
        // defaults to none.
        dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, keyCode, 0, metaState))
        dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_UP, keyCode, 0, metaState))
        // Runs whatever the key posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun jklPlayReverseStopAndPlayForwardAtTheirSpeedsVOpensTheVoiceOverAndF1ShowsTheShortcuts() {
        // setup(Bundle()) passes a saved state, so the activity starts as if recreated.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val player = activity.getProjectViewModel()

        // In turn, L plays forward at 2x, K pauses and resets the speed to Normal, and J plays in
        // reverse at 2x.
        activity.press(KeyEvent.KEYCODE_L)
        assertEquals(PlaybackState.Play, player.getState().playState)
        assertEquals(PlaybackSpeed.Speed2X, player.getState().playType)
        activity.press(KeyEvent.KEYCODE_K)
        assertEquals(PlaybackState.Pause, player.getState().playState)
        assertEquals(PlaybackSpeed.Normal, player.getState().playType)
        activity.press(KeyEvent.KEYCODE_J)
        assertEquals(PlaybackState.ReversePlay, player.getState().playState)
        assertEquals(PlaybackSpeed.Speed2X, player.getState().playType)

        // The storyline fragment is held by the child fragment manager of the screen in
        // R.id.fragment.
        val storyline = (activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
            .childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment).getViewModel()
        activity.press(KeyEvent.KEYCODE_V)
        assertTrue(storyline.isVoiceOverOpen())

        activity.press(KeyEvent.KEYCODE_F1)
        // The dialog appears asynchronously, so the test waits for it; the count then checks that
        // F1 opened exactly one.
        waitFor { activity.supportFragmentManager.fragments.any { it is ShortcutsInfoDialog } }
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ShortcutsInfoDialog })
        // The groups are listed (and their tabs read) from File on, as the shortcut groups are declared.
        val dialog = activity.supportFragmentManager.fragments.single { it is ShortcutsInfoDialog } as ShortcutsInfoDialog
        // distinct keeps the first-seen order, so the comparison below also checks the order of
        // the groups.
        fun groups() = (dialog.viewModel.shortcutsFlow.value as List<*>).map { (it as ShortcutInfo).group }.distinct()
        waitFor { groups().isNotEmpty() }
        assertEquals(listOf(IShortcut.GroupType.File, IShortcut.GroupType.Edit, IShortcut.GroupType.Markers), groups())
    }

    @Test
    fun theStartsMemoryScoringIsStoredWhereTheScoringIsRead() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The available memory, 650,000,000 bytes, is set before the activity starts because the
        // scoring is taken at start. The test expects 3 players and the memory-killer flag from
        // this figure.
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 650_000_000L })
        Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val scoring = (ServiceHolder.sharedInstance as AppComponent).scoringRepositoryProvider.get()
        val expected = ScoringData(maxPlayerAmount = 3, hasMemoryKillerLimitation = true, isChromeOs = false)
        // The scoring is stored asynchronously, so it is polled before the final assertion.
        waitFor { runBlocking { scoring.getScoringData() } == expected }
        assertEquals(expected, runBlocking { scoring.getScoringData() })
    }
}
