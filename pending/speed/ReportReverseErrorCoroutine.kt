package speed

import com.pelnodor.luma.tools.player.exceptions.PlayerException

class ReportReverseErrorCoroutine(private val viewModel: SpeedViewModel, private val errorMessage:String) {
    suspend fun invoke() {
        // Wraps the message in a reverse transcoder error before emitting it.
        viewModel.errorEmitter.emit(PlayerException.ReverseTranscoderError(errorMessage))
    }
}
