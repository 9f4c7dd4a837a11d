package app.editor2

import app.playback.redoProject

class ReleaseResources(private val owner: PlayerViewModel) {

    suspend operator fun invoke() {
        // Only this call is made; nothing else is released here.
        owner.projectInteractor.redoProject()
    }
}
