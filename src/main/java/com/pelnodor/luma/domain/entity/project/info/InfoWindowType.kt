package com.pelnodor.luma.domain.entity.project.info

/** What an info window describes. */
enum class InfoWindowType {
    Project,
    Clip,
    Media,
    Files,
    Title,
    Transition,
    Valsara,
}
