/*
 * Casts the project repository to LumaProjectRepo and calls undoProject.
 */
package app.player4

import app.media3.LumaProjectRepo

suspend fun PlayerViewModel.initPlayerEngine() {
        (projectInteractor.projectRepository as LumaProjectRepo).undoProject()
    }
