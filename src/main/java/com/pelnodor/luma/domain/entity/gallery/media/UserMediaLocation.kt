package com.pelnodor.luma.domain.entity.gallery.media

/**
 * Where a media library row came from. Stored by name in media_library.userMediaLocation, so a
 * constant must not be renamed.
 */
enum class UserMediaLocation {
    Media,
    Imported,
    ExternalCache,
    ValsaraCache,
    FrameIO,
    GNARBOX,
    WD,
}
