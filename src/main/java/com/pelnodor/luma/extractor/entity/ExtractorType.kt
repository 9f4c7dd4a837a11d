/*
 * The three extractor backends a caller can select between.
 */
package com.pelnodor.luma.extractor.entity

enum class ExtractorType {
    Native,
    Exoplayer,
    Ffmpeg,
}
