/*
 * Two states for the media search icon: media source or search.
 */
package com.pelnodor.luma.domain.entity.gallery

enum class MediaSearchIconState {
    MediaSource,
    Search,
}
