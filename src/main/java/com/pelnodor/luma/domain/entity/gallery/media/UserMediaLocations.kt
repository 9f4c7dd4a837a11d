package com.pelnodor.luma.domain.entity.gallery.media

/**
 * Whether the row's file lies in a place the app made (imported, cached or downloaded), not in
 * the device's own media: such rows stay in the media library when their media entry goes.
 */
fun isCreatedByApplicationLocation(location: UserMediaLocation): Boolean = location != UserMediaLocation.Media
