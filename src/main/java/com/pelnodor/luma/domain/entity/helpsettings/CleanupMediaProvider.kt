package com.pelnodor.luma.domain.entity.helpsettings

/** The places whose cached media the cleanup settings can clear. */
enum class CleanupMediaProvider {
    Photos,
    Files,
    FrameIO,
    Storyblocks,
    Gnarbox,
    WD,
}
