package app.projectinfo2

import app.media3.LumaProjectRepo

/**
 * A project name the info window's rename refuses, by the rules the app's other renames keep: a blank name (the
 * new-project window, CreateProjectCoroutine) or one a stored project already has, its own included (the project
 * list's rename, RenameProjectJob). A refused name leaves the project and its backup as they are.
 */
internal suspend fun ProjectTransitionManager.isRefusedProjectName(name: String): Boolean =
    name.isBlank() || name in (lumaProjectRepository as LumaProjectRepo).projectDataStore.getProjectNames()
