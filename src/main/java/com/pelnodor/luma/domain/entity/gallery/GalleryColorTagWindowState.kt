/*
 * Two-state flag for whether the gallery color tag window is open.
 */
package com.pelnodor.luma.domain.entity.gallery

sealed class GalleryColorTagWindowState {
    object Opened : GalleryColorTagWindowState()
    object Closed : GalleryColorTagWindowState()
}
