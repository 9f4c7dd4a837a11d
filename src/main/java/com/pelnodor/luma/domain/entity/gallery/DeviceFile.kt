/*
 * Models a serializable device file whose Image, Video and Audio cases each pass their own uri and
 * media-store flag up to the shared base properties.
 */
package com.pelnodor.luma.domain.entity.gallery

import java.io.Serializable

sealed class DeviceFile(
    val uri: String,
    val isAddedToMediaStore: Boolean = false
) : Serializable {

    /**
     * Recomputed from the uri hash on each read, so equal uris give equal ids, but distinct uris
     * can collide.
     */
    val uniqueId: Int
        get() = uri.hashCode()

    data class Image(
        val imageUri: String,
        val isImageAddedToMediaStore: Boolean = false
    ) : DeviceFile(imageUri, isImageAddedToMediaStore)

    data class Video(
        val videoUri: String,
        val isVideoAddedToMediaStore: Boolean = false
    ) : DeviceFile(videoUri, isVideoAddedToMediaStore)

    data class Audio(
        val audioUri: String,
        val isAudioAddedToMediaStore: Boolean = false
    ) : DeviceFile(audioUri, isAudioAddedToMediaStore)
}
