package com.pelnodor.luma.domain.entity

/** Whether the filmstrip frames of a project's clips could be read, or need a proxy first. */
enum class FilmstripGrabbingState {
    NoError,
    ProxyRenderingRequired,
}
