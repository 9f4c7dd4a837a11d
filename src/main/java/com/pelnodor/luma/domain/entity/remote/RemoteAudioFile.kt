/*
 * Models a remote audio item as a serializable sealed class whose single subclass, ValsaraAudio,
 * passes values up to the base fields. The base getters and updateRemoteAudio cast to that
 * subclass, so updates return new copies rather than changing an instance.
 */
package com.pelnodor.luma.domain.entity.remote

import java.io.Serializable

sealed class RemoteAudioFile(val isDownloaded: Boolean, val originalName: String, val sourceName: String) : Serializable {

    /**
     * The base isDownloaded and originalName repeat isAudioDownloaded and originalAudioName, and
     * sourceName is always "valsara_audio".
     */
    data class ValsaraAudio(val valsaraAudioId: Int, val isFree: Boolean, val originalAudioName: String, val valsaraAudioPreviewUrl: String? = null, val isAudioDownloaded: Boolean = false)
        : RemoteAudioFile(isAudioDownloaded, originalAudioName, "valsara_audio")

    val uniqueId: Int
        get() {
            // ValsaraAudio is the only subclass, so this throw cannot currently be reached.
            if (this !is ValsaraAudio) throw NoWhenBranchMatchedException()
            // Hashes the prefixed string, e.g. "valsara_audio7", so it differs from the video id
            // built from the same number.
            return (sourceName + valsaraAudioId).hashCode()
        }

    val previewUrl: String?
        get() {
            if (this !is ValsaraAudio) throw NoWhenBranchMatchedException()
            return valsaraAudioPreviewUrl
        }

    val valsaraId: Int
        get() {
            if (this !is ValsaraAudio) throw NoWhenBranchMatchedException()
            return valsaraAudioId
        }

    fun updateRemoteAudio(isVideoDownloaded: Boolean, isFree: Boolean): RemoteAudioFile {
        if (this !is ValsaraAudio) throw NoWhenBranchMatchedException()
        // The copy keeps the id, name and preview URL, and a new isAudioDownloaded also updates
        // the base isDownloaded.
        return copy(isFree = isFree, isAudioDownloaded = isVideoDownloaded)
    }
}
