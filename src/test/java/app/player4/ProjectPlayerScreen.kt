/*
 * Base for player-screen tests: it builds MainActivity with a saved-state Bundle and waits for the
 * project screen fragment. It then saves a two-clip project through the player pane's repository
 * on a separate thread and polls until the player has it open with its full play range. Subclasses
 * must call openProject first, because activity and controller are lateinit and only set there;
 * press, screen and playerPane throw before that. screen() and playerPane() look their fragments
 * up on each call rather than caching them.
 */
package app.player4

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.os.Bundle
import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.ui.controls.PlaybackState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDisplayManager
import android.hardware.display.DisplayManager
import android.view.Display
import app.storyline.StorylineCallback2
import app.ui.binding.FragmentPlayerBinding
import com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlinx.coroutines.flow.first
import android.media.MediaFormat
import android.net.Uri
import app.player2.Completed
import app.storyline.StoryLineViewModel
import app.tasks.VoiceOverFileCallback
import java.io.File
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Behind the licence check (MainActivity recreated with a saved state), the project screen with a project of two clips. */
abstract class ProjectPlayerScreen {

    /**
     * idleFor advances the looper clock by 10 ms, so posts delayed within that window also run; on
     * a 60 s timeout it returns without failing.
     */
    protected fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * With the default length, the two clips are placed at 0 and 4000 ms and end at 8000 ms.
     */
    private fun title(id: Int, startMs: Long, ms: Long = 4000L) = MediaAsset.Title(
        id = id, origDuration = ms, duration = ms, origTrimPosition = ms, origStartPosition = startMs,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    protected lateinit var activity: MainActivity

    /** The activity's controller (its lifecycle as the system drives it). */
    protected lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Behind the licence check, the project screen's player pane with a project of two clips of [clipMs] opened. */
    protected fun openProject(clipMs: Long = 4000L): PlayerViewModel {
        // setup drives the activity through create, start and resume, passing the bundle as its
        // saved state.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        activity = controller.get()
        // playerPane() below uses `!!` on this fragment, so it must exist first.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        val player = playerPane().viewModel
        // The project opened as the repository opens one (the first entry of its history).
        val id = 7L
        // The save runs on its own thread, leaving the test thread free to idle the main looper
        // while it proceeds; the thread is not joined, so completion is seen only through the poll
        // below.
        kotlin.concurrent.thread {
            runBlocking { player.projectInteractor.projectRepository.saveProjectWithHistory(
                Project(id = id, name = "Two", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L, clipMs), title(2, clipMs, clipMs))))),
            ) }
        }
        // With 4000 ms clips, the expected end is 7967, 33 ms short of the 8000 ms total; all
        // three conditions must hold together.
        waitFor { player.getProject()?.id == id && player.getPlayer() != null && player.getPlaybackRange().endMs == 2 * clipMs - 33 }
        // This gives the failure message if the poll above timed out.
        assertEquals(id, player.getProject()?.id)
        return player
    }

    /**
     * Sends a down then an up with zero event times and no repeat; metaState carries modifier
     * keys, and the idle runs whatever the key posted.
     */
    protected fun press(keyCode: Int, metaState: Int = 0) {
        activity.dispatchKeyEvent(android.view.KeyEvent(0L, 0L, android.view.KeyEvent.ACTION_DOWN, keyCode, 0, metaState))
        activity.dispatchKeyEvent(android.view.KeyEvent(0L, 0L, android.view.KeyEvent.ACTION_UP, keyCode, 0, metaState))
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!

    /**
     * The cast throws if the layPlayer container holds another fragment type.
     */
    protected fun playerPane() = screen().childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
}
