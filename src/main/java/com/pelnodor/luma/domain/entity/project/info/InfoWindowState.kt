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
    /** The library media the info window follows (CollectByIdContinuation), as the player and the gallery read it. */
    val playingMedia: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel? = null,
    val playingMediaGallery: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel? = null,
    /** The completed exports (CollectAllContinuation). */
    val exportOptions: List<com.pelnodor.luma.domain.entity.CompletedExport> = emptyList(),
) {
    constructor(
        type: InfoWindowType,
        items: List<ProjectInfoExtended>,
        summary: String,
    ) : this(ProjectInfoState.Closed, items, summary, type)
}
