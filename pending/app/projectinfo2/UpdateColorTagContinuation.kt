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
