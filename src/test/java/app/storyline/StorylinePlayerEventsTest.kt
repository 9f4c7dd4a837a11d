package app.storyline

import app.player4.DeviceGlesVersion
import app.player4.ProjectPlayerScreen
import android.view.KeyEvent
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import luma.media.PlaybackSpeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The player view model's events reach the storyline (StorylineCallback2 26): L plays at double speed, the player's
 * OnPlayTypeChanged sets the storyline's play type (the speed its scrubs run at); K plays at normal speed again.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class StorylinePlayerEventsTest : ProjectPlayerScreen() {

    @Test
    fun theDoubleSpeedKeySetsTheStorylinesPlayType() {
        openProject()
        val storyline = (screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment).getViewModel()
        assertEquals(PlaybackSpeed.Normal, storyline.currentState().playType)
        press(KeyEvent.KEYCODE_L)
        waitFor { storyline.currentState().playType == PlaybackSpeed.Speed2X }
        assertEquals(PlaybackSpeed.Speed2X, storyline.currentState().playType)
        press(KeyEvent.KEYCODE_K)
        waitFor { storyline.currentState().playType == PlaybackSpeed.Normal }
        assertEquals(PlaybackSpeed.Normal, storyline.currentState().playType)
    }
}
