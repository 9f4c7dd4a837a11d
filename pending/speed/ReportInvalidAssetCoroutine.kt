package speed

import com.pelnodor.luma.tools.player.exceptions.PlayerException

class ReportInvalidAssetCoroutine(private val viewModel: SpeedViewModel) {
    suspend operator fun invoke() {
        // The message always reports hasAudio=true and channelCount=0, whatever the asset is.
        viewModel.errorEmitter.emit(
            PlayerException.ReverseTranscoderError(
                "Not valid MediaAsset. Impossible state: hasAudio=${true} and channelCount=${0}"
            )
        )
    }
}
