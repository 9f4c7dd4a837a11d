package com.pelnodor.luma.domain.entity.storyblocks

enum class ValsaraFileType {
    Video,
    Audio,
}
