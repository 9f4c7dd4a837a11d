/*
 * Casts the editor's repository to LumaProjectRepo and starts a session on it.
 */
package app.playback

import app.media3.LumaProjectRepo

class ProjectSyncCoroutine(
    private val editor: ProjectInteractor
) {
    suspend fun sync() {
        val projectRepositoryImpl = editor.projectRepository as LumaProjectRepo
        projectRepositoryImpl.startSession()
    }
}
