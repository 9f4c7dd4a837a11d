package com.pelnodor.luma.domain.entity.gallery.media

/** The gallery's selected media source, with its title in the app's language. */
data class MediaSourceState(
    val id: Int,
    val mainMediaSource: MainMediaSource,
    val mediaSourceName: String,
)
