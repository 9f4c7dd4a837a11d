package com.pelnodor.luma.domain.entity.gallery

/** Where a gallery search looks: the current folder, the whole library or a storyblocks folder. */
enum class SearchMediaLibrary {
    Current,
    All,
    ValsaraFolder
}
