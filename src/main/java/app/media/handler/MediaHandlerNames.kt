package app.media.handler

import luma.media.MediaInfo2
import luma.media.PlayAsset

// Names MediaHandler's reverse-audio decoder case (kind 5) reads for PlayAsset members of other names.

/** The media facts of the asset (its MediaInfo2), as the decoder's Ffmpeg fallback reads them. */
val PlayAsset.source: MediaInfo2 get() = mediaInfo

/**
 * The extractor the audio fell back from, as its ordinal (ExtractorType: 0 Native, 1 Exoplayer,
 * 2 Ffmpeg): after an Ffmpeg failure the decoder goes to Native when this is 2, else to Exoplayer.
 * Inferred from the branch alone: no file names the field.
 */
val MediaInfo2.fallbackMode: Int get() = audioExtractorType.ordinal
