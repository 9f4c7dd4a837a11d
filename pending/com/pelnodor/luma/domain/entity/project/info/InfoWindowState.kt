package com.pelnodor.luma.domain.entity.project.info

/**
 * What the player's info window shows: the rows ([projectInfos]), the one-line summary
 * ([projectSmallInfo]) and what they describe ([infoWindowType]); [projectInfoState] says
 * whether the window is open.
 */
data class InfoWindowState(
    val projectInfos: List<ProjectInfoExtended> = emptyList(),
    val projectSmallInfo: String = "",
    val infoWindowType: InfoWindowType = InfoWindowType.Project,
    val projectInfoState: ProjectInfoState = ProjectInfoState.Closed,
) {
    /** The info window provider's form: rows and summary of one [type], window closed. */
    constructor(type: InfoWindowType, items: List<ProjectInfoExtended>, summary: String) :
        this(projectInfos = items, projectSmallInfo = summary, infoWindowType = type)
}
