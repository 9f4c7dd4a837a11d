package app.player3

import app.player4.PlayerViewModel
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The external monitor button's click (PlayerClickListener 6, launched in the fragment's scope): the player turns the
 * mirroring to the external display on or off (PlayerViewModel.toggleExternalDisplay, the one suspend toggle of it).
 */
class PlayerClickCoroutine(private val fragment: PlayerFragment) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: PlayerFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel as PlayerViewModel).toggleExternalDisplay()
    }
}
