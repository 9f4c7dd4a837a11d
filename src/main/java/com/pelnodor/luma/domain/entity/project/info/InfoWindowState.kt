package com.pelnodor.luma.domain.entity.project.info

/**
 * What the info window shows: its rows, the one-line summary above them and what they describe,
 * and whether the window is open. A new content (type, items, summary) starts closed.
 */
data class InfoWindowState(
    val projectInfoState: ProjectInfoState = ProjectInfoState.Closed,
    val projectInfos: List<ProjectInfoExtended> = emptyList(),
    val projectSmallInfo: String = "",
    val infoWindowType: InfoWindowType = InfoWindowType.Project,
) {
    constructor(
        type: InfoWindowType,
        items: List<ProjectInfoExtended>,
        summary: String,
    ) : this(ProjectInfoState.Closed, items, summary, type)
}
