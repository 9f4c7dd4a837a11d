package messages

import app.model.InfoMessage
import app.player4.PlayerViewModel
import app.player4.copy
import kotlinx.coroutines.CoroutineScope

/**
 * Posts [message] (HelpAndSettingsWindow's start-upload text, StorylineCallback2 kind 3) as the info
 * message of the player's state, which the player screen shows.
 */
@Suppress("FunctionName")
fun PostMessageJob(viewModel: PlayerViewModel, message: String): suspend CoroutineScope.() -> Unit = {
    viewModel.setViewState(viewModel.currentValue.copy(infoMessage = InfoMessage(null, message)))
}
