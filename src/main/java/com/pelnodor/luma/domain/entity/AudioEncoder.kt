package com.pelnodor.luma.domain.entity

import java.io.Serializable

/**
 * The id and extension travel with each value and are serialized along with it.
 */
enum class AudioEncoder(val id: Int, val fileExtension: String) : Serializable {
    M4A(0, "m4a"),      //AAC (Advanced Audio Codec)
    WAV(1, "wav")       //WAV (Waveform Audio File Format)
}
