package app.player4

import android.view.KeyEvent
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The mark keys on a project of two 4 s clips: I marks in at the playhead, Shift+O resets the mark out to the
 * project's end as the play range keeps it (the end Shift+U gives), so the mark in stays through a later edit.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class ResetMarkOutKeyTest : ProjectPlayerScreen() {

    @Test
    fun shiftOResetsTheMarkOutToTheProjectsEndAndKeepsTheMarkIn() {
        val player = openProject()
        PlayheadSteps.moveTo(playerPane(), 1000L)
        press(KeyEvent.KEYCODE_I)
        press(KeyEvent.KEYCODE_O)
        waitFor { player.getPlaybackRange().startMs == 1000L && player.getPlaybackRange().endMs == 1000L }

        press(KeyEvent.KEYCODE_O, KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON)
        waitFor { player.getPlaybackRange().endMs != 1000L }
        assertEquals(1000L to 7967L, player.getPlaybackRange().startMs to player.getPlaybackRange().endMs)

        // An edit of the project (a clip selected) reaches the player: the marked range stays.
        player.selectClipsInRange(0L, 4000L)
        waitFor { player.getProject()?.trackList?.flatMap { it.assetList }?.any { it.isSelected } == true }
        assertEquals(1000L to 7967L, player.getPlaybackRange().startMs to player.getPlaybackRange().endMs)
    }

    /** In multi-selection (the storyline's select-mode toggle) the player's mark out button selects the clips that start from the mark in to the playhead. */
    @Test
    fun theMarkOutButtonSelectsTheClipsStartingInTheRangeInMultiSelection() {
        val player = openProject()
        val storyline = screen().childFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.layTracks) as com.pelnodor.luma.ui.screens.storyline.StorylineFragment
        (storyline.binding as app.ui.binding.StorylineBinding).selectModeToggle.performClick()
        val buttons = playerPane().binding as app.ui.binding.FragmentPlayerBinding
        waitFor { buttons.btnMarkOut.isShown }
        PlayheadSteps.moveTo(playerPane(), 3000L)
        buttons.btnMarkOut.performClick()
        fun selected() = player.getProject()?.trackList?.flatMap { it.assetList }?.filter { it.isSelected }?.map { it.id }
        waitFor { selected() == listOf(1) }
        assertEquals(listOf(1), selected())
    }

    /** In multi-selection the mark in button at a cut selects the clips that start from there to the mark out, though the marks stay where they were. */
    @Test
    fun theMarkInButtonAtACutSelectsTheClipsStartingThereInMultiSelection() {
        val player = openProject()
        val storyline = screen().childFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.layTracks) as com.pelnodor.luma.ui.screens.storyline.StorylineFragment
        (storyline.binding as app.ui.binding.StorylineBinding).selectModeToggle.performClick()
        val buttons = playerPane().binding as app.ui.binding.FragmentPlayerBinding
        waitFor { buttons.btnMarkIn.isShown }
        PlayheadSteps.moveTo(playerPane(), 4000L)
        buttons.btnMarkIn.performClick()
        fun selected() = player.getProject()?.trackList?.flatMap { it.assetList }?.filter { it.isSelected }?.map { it.id }
        waitFor { selected() == listOf(2) }
        assertEquals(listOf(2), selected())
    }
}
