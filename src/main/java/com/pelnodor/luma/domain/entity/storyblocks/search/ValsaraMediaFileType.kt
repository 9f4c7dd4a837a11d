package com.pelnodor.luma.domain.entity.storyblocks.search

import com.pelnodor.luma.domain.entity.gallery.CachedValsaraAudioInfo
import com.pelnodor.luma.domain.entity.gallery.CachedValsaraVideoInfo

/**
 * The media kind of a stock clip, with what is known of its downloaded file: cachedInfo is null
 * until the clip is in the cache, and then mediaSrc, mediaFilePath and title come from it.
 */
sealed class ValsaraMediaFileType {
    abstract val mediaSrc: String?
    abstract val mediaFilePath: String?
    abstract val title: String

    data class Audio(
        private val info: CachedValsaraAudioInfo? = null,
    ) : ValsaraMediaFileType() {
        val cachedInfo: CachedValsaraAudioInfo? get() = info
        override val mediaSrc: String? get() = info?.src
        override val mediaFilePath: String? get() = info?.filePath
        override val title: String get() = info?.title ?: ""
    }

    /** frameRate, width and height are the clip's, known before it is downloaded. */
    data class Video(
        val frameRate: Float,
        val width: Int,
        val height: Int,
        private val info: CachedValsaraVideoInfo? = null,
    ) : ValsaraMediaFileType() {
        val cachedInfo: CachedValsaraVideoInfo? get() = info
        override val mediaSrc: String? get() = info?.src
        override val mediaFilePath: String? get() = info?.filePath
        override val title: String get() = info?.title ?: ""
    }
}
