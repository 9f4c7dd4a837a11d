package com.pelnodor.luma.domain.entity.filters.audio.model

/** typeId is the band's filter type as the project package stores it (AUNBandEQ numbering). */
enum class GraphicBandEQType(val typeId: Int) {
    LOW_SHELF(7),
    PARAMETRIC(0),
    HIGH_SHELF(8),
}
