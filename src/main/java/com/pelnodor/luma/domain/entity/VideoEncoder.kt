/*
 * Two video encoders with numeric ids; both use the mp4 extension.
 */
package com.pelnodor.luma.domain.entity

import java.io.Serializable

enum class VideoEncoder(val id: Int, val fileExtension: String) : Serializable {
    AVC(0, "mp4"), HEVC(1, "mp4")
}
