/*
 * Redoes the project, and the cast throws ClassCastException for any repository that is not
 * LumaProjectRepo.
 */
package app.player4

import app.media3.LumaProjectRepo as ProjectRepo

internal suspend fun PlayerViewModel.resumeAfterLoad(): Unit = run {(projectInteractor.repository as ProjectRepo).redoProject()
        }
