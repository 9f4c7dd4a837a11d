package com.pelnodor.luma.domain.entity.gallery

/** Whether a gallery item is used in the current project, in another one, or in none. */
enum class CheckmarkState {
    Default,
    CurrentProject,
    OtherProject,
}
