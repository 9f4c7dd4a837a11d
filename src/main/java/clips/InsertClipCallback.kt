package clips

import com.pelnodor.luma.ui.screens.player.PlayerFragment

/**
 * Runs once the selected clips are handed to the editor (PlayerFragment.insertSelectedClips): the insert button, made
 * unclickable while the insert starts, takes taps again. Kind 1 is the only kind used.
 */
class InsertClipCallback(val fragment: PlayerFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.view != null) fragment.binding.btnInsertClip.isClickable = true
    }
}
