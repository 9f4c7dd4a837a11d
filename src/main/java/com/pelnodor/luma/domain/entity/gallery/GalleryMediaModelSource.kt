/*
 * Tells whether gallery media comes from Photo or Files.
 */
package com.pelnodor.luma.domain.entity.gallery

enum class GalleryMediaModelSource {
    Photo,
    Files
}
