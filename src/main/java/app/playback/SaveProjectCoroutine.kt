/*
 * Writes one project into the repository's history, passing the name, notify flag and forced flag
 * unchanged from construction.
 */
package app.playback

import app.media3.LumaProjectRepo
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.sync.withLock

class SaveProjectCoroutine(
    private val initialEditor: ProjectInteractor,
    private val initialProject: Project,
    private val initialName: String,
    private val notify: Boolean,
    private val initialForced: Boolean
) {
    suspend fun save() {
        // Holding the shared ProjectInteractor.ioDispatcher lock makes this save wait behind any
        // parameter update that holds the same lock.
        ProjectInteractor.ioDispatcher.withLock {
            (initialEditor.projectRepository as LumaProjectRepo).updateProjectInHistory(
                initialProject, initialName, notify, initialForced
            )
        }
    }
}
