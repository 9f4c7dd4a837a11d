package com.pelnodor.luma.domain.entity.project.info

/** Whether the player's info window is shown. */
enum class ProjectInfoState {
    Open,
    Closed,
}
