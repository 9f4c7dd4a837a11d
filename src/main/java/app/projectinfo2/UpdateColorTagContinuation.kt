package app.projectinfo2

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun ProjectTransitionManager.updateColorTag(
    type: InfoWindowType,
    colorTag: ColorTag?,
) {
    // Color tags apply only to clip windows; other types leave the project untouched.
    if (type != InfoWindowType.Clip) {
        return
    }
    // Takes the current project once; an empty flow ends without changes.
    val project = lumaProjectRepository.getProjectFlow().firstOrNull() ?: return
    // The deep copy is edited, so the emitted project object is never mutated.
    val projectCopy = project.deepCopy()
    projectCopy.trackList = projectCopy.trackList.applyChanges(colorTag = colorTag)
    lumaProjectRepository.updateProject(
        project = projectCopy,
        tag = "ProjectInfoInteractor::updateSelectedWindowColorTag",
    )
}

/** The colour part of ProjectTransitionManager.applyChanges: the selected assets of the tracks take [colorTag] (null: unchanged). */
internal fun List<com.pelnodor.luma.domain.entity.LumaTrack>.applyChanges(colorTag: ColorTag?): List<com.pelnodor.luma.domain.entity.LumaTrack> {
    forEach { track -> track.assetList.forEach { asset -> if (asset.isSelected && colorTag != null) asset.colorTag = colorTag } }
    return this
}

/** A final project change under [tag], as ProjectInteractor.updateProject hands it to the repository. */
internal suspend fun app.repository.ProjectRepository.updateProject(project: com.pelnodor.luma.domain.entity.Project, tag: String) =
    updateProject(project, true, tag, true, null)
