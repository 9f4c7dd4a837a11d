package app.player4

import app.editor.state.LoadingThumb.DEFAULT as LoadingThumb

class ResetProjectState(private val viewModel: PlayerViewModel) {
    suspend fun run() {
        viewModel.apply {
            proxyInteractor.finishProxyUpdate()
            // Thumbnails go back to loading once the proxy update is finished.
            setState(currentState.copy(thumbnailState = LoadingThumb))
        }
    }
}
