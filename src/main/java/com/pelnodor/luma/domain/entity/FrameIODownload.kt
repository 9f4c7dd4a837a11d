package com.pelnodor.luma.domain.entity

/** How media imported from Frame.io is downloaded (Settings, preferences); [id] is the stored value. */
data class FrameIODownload(val id: Int) {
    companion object {
        @JvmStatic
        fun fromId(id: Int): FrameIODownload = FrameIODownload(id)
    }
}
