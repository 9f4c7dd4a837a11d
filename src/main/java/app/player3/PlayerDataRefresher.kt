/*
 * Extension on the player screen that asks its view model to update audio routing.
 */
package app.player3

import app.player4.PlayerViewModel
import com.pelnodor.luma.ui.screens.player.PlayerFragment

private suspend fun PlayerFragment.playerDataRefresher() {
    with(viewModel as PlayerViewModel) {
        updateAudioRouting()
    }
}
