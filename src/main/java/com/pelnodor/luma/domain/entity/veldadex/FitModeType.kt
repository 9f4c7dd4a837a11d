package com.pelnodor.luma.domain.entity.veldadex

/** How a clip fills the project frame. */
enum class FitModeType {
    Fit,
    Fill,
    Focus,
    Stretch,
}
