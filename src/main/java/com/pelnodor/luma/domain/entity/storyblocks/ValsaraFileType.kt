package com.pelnodor.luma.domain.entity.storyblocks

import com.pelnodor.luma.domain.entity.storyblocks.search.video.info.DownloadFormats

/**
 * The kind of a cached stock clip, with what the clip info window shows of it: the duration, and
 * for video the formats it can be downloaded in.
 */
sealed class ValsaraFileType {
    data class Audio(val audioDuration: Float) : ValsaraFileType()

    data class Video(val videoDuration: Float, val downloadFormats: DownloadFormats) : ValsaraFileType()
}
