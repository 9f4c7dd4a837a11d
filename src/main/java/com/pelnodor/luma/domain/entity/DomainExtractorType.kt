/*
 * Lists the three extractor choices: Native, Exoplayer and Ffmpeg.
 */
package com.pelnodor.luma.domain.entity

enum class DomainExtractorType {
    Native,
    Exoplayer,
    Ffmpeg,
}
