package com.pelnodor.luma.domain.entity.remote

import java.io.Serializable

/**
 * Base fields are passed up from ValsaraVideo, so isDownloaded and originalName track
 * isVideoDownloaded and originalVideoName.
 */
sealed class RemoteVideoFile(
    val isDownloaded: Boolean,
    val originalName: String,
    val sourceName: String
) : Serializable {

    data class ValsaraVideo(
        val valsaraVideoId: Int,
        val videoThumbUrl: String,
        val isFree: Boolean,
        val originalVideoName: String,
        val valsaraVideoPreviewUrl: String? = null,
        val isVideoDownloaded: Boolean = false
    ) : RemoteVideoFile(isVideoDownloaded, originalVideoName, "valsara_video")

    val uniqueId: Int
        get() {
            // With ValsaraVideo as the only subclass, this branch never throws today.
            if (this !is ValsaraVideo) throw NoWhenBranchMatchedException()
            // The "valsara_video" prefix separates these ids from audio ids built from the same
            // number, e.g. "valsara_video7" versus "valsara_audio7".
            return (sourceName + valsaraVideoId).hashCode()
        }

    val previewUrl: String?
        get() {
            if (this !is ValsaraVideo) throw NoWhenBranchMatchedException()
            return valsaraVideoPreviewUrl
        }

    val valsaraId: Int
        get() {
            if (this !is ValsaraVideo) throw NoWhenBranchMatchedException()
            return valsaraVideoId
        }

    /**
     * Builds a copy with the new flags, leaving the receiver as it was.
     */
    fun updateRemoteVideo(isVideoDownloaded: Boolean, isFree: Boolean): RemoteVideoFile {
        if (this !is ValsaraVideo) throw NoWhenBranchMatchedException()
        return copy(isFree = isFree, isVideoDownloaded = isVideoDownloaded)
    }
}
