package com.pelnodor.luma.domain.entity.project.info

/** Whether the info window is shown. */
enum class ProjectInfoState {
    Open,
    Closed,
}
