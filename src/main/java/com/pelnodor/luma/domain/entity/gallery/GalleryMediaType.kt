/*
 * The two ways the gallery can present media: list or thumbnails.
 */
package com.pelnodor.luma.domain.entity.gallery

enum class GalleryMediaType {
    List,
    Thumbnails,
}
