package app.storyline

import app.playback.ProjectInteractor
import com.pelnodor.luma.domain.entity.Project

/**
 * [ProjectInteractor.transformProjectWithDefaults] under the parameter names the storyline's edit
 * tasks use: [optionsPatch] edits a copy of the open project, saved under [updateName].
 */
internal suspend fun ProjectInteractor.transformProjectWithDefaults(
    updateName: String,
    optionsPatch: suspend (Project) -> Project?,
) = transformProjectWithDefaults(debugLabel = updateName, transform = optionsPatch)

/**
 * [Project.changeTrackState] as the headers toggle calls it (HeadersStateChangedContinuation): the
 * track at level [index] gets canLink = [visibility]; its lock and hidden state stay; [rotation] is
 * the stored setting passed on as isEnabledUnlink.
 */
internal fun Project.changeTrackState(index: Int, visibility: Boolean, rotation: Boolean) =
    changeTrackState(index, visibility, null, null, rotation)
