package com.pelnodor.luma.domain.entity.storyblocks.search

/** Told the progress of a download, in percent. */
fun interface DownloadProgressListener {
    fun update(progress: Int)
}
