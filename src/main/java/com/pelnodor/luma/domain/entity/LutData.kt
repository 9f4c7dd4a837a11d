package com.pelnodor.luma.domain.entity

import java.net.URI

/** A LUT file found in a folder: where it is, the name to show and its format. */
data class LutData(
    val uri: URI,
    val displayName: String,
    val type: LutType,
) {
    val lutType: LutType get() = type
    val lutName: String get() = displayName
}
