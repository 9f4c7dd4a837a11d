package com.pelnodor.luma.domain.entity.filters.audio.model

enum class GraphicBandEQType {
    LOW_SHELF,
    PARAMETRIC,
    HIGH_SHELF,
}
