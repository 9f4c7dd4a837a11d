/*
 * Starts the main activity under Robolectric, loads a project holding one title into the editor,
 * moves the player's playhead to 3000 ms and checks that an overlay added next starts at 3000 ms.
 * The project goes in through the editor's project interactor, the playhead move goes through the
 * player fragment, and the overlay job is run on the editor. The settle calls between steps let
 * the main looper deliver each update before the next step reads the state.
 */
package app.preview3

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.editor3.CheckAndAddOverlayJob
import app.editor3.EditorViewModel
import app.flow.ExactSeekAction
import app.storyline.StoryLineViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * On the project screen the editor follows the storyline's playhead (ProjectFragment's storyline rule), so a title
 * added after moving the playhead goes in where the playhead now is.
 */
@RunWith(AppProcessTestRunner::class)
class PlayheadFollowTest {

    @Test
    fun aTitleAddedAfterMovingThePlayheadGoesInAtTheNewPosition() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val editor = screen.viewModel as EditorViewModel
        val storyline = ViewModelProvider(activity.viewModelStore, screen.viewModelFactory)[StoryLineViewModel::class.java]

        // An 8000 ms title, so the project runs past the 3000 ms the playhead is moved to.
        val clip = MediaAsset.Title(
            id = 1,
            origDuration = 8000L,
            duration = 8000L,
            origTrimPosition = 8000L,
            origStartPosition = 0L,
            projectFrameRate = Project().frameRateType,
            titleModel = TitleModel(id = 1, name = "t1", titleLayers = emptyList(), isCustom = false),
        )
        // The level 1 track starts empty, so the final check can expect the added overlay to be
        // its only asset.
        val project = Project(trackList = listOf(LumaTrack(level = 1), LumaTrack(level = 0, assetList = listOf(clip))))
        runBlocking { editor.projectInteractor.updateProject(project, false, "test") }
        StartScreen.settle(Duration.ofMillis(500))

        app.player4.PlayheadSteps.moveTo(screen.childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment, 3000L)
        StartScreen.settle(Duration.ofMillis(500))
        // Polls until the editor reports 3000 ms; if the wait runs out, the assert below fails.
        StartScreen.waitFor(Duration.ofMillis(100)) { editor.currentState().currentPositionMs == 3000L }
        assertEquals(3000L, editor.currentState().currentPositionMs)

        // The job is invoked as a function on the editor, which adds an overlay at the editor's
        // current position.
        runBlocking { CheckAndAddOverlayJob(editor)() }
        // first() reads the project the interactor's flow holds at this moment.
        val result = runBlocking { editor.projectInteractor.projectFlow.first() }
        // single() throws on zero or several level 1 tracks or assets, so this also checks that
        // exactly one overlay was added.
        assertEquals(3000L, result.trackList.single { it.level == 1 }.assetList.single().origStartPosition)
    }
}
