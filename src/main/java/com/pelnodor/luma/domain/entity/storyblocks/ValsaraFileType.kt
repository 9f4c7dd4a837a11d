package com.pelnodor.luma.domain.entity.storyblocks

import com.pelnodor.luma.domain.entity.storyblocks.search.video.info.DownloadFormats

/**
 * The kind of a cached stock clip, with what the clip info window shows of it: the duration, the
 * keywords, and for video the formats it can be downloaded in.
 */
sealed class ValsaraFileType {
    data class Audio(val audioDuration: Float, val audioKeywords: List<String> = emptyList()) : ValsaraFileType()

    data class Video(
        val videoDuration: Float,
        val downloadFormats: DownloadFormats,
        val videoKeywords: List<String> = emptyList(),
    ) : ValsaraFileType()
}
