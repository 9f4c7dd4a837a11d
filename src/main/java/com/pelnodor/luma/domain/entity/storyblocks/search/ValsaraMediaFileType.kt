package com.pelnodor.luma.domain.entity.storyblocks.search

enum class ValsaraMediaFileType {
    Video,
    Audio,
}
