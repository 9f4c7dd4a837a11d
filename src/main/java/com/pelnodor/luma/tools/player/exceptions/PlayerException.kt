/*
 * Defines a sealed set of failures that the media player tools can raise, so a `when` over
 * PlayerException can cover every case. Some cases are singleton objects with a null message.
 * Others are data classes that pass an optional text to Exception and may add context such as an
 * asset id or a URI.
 */
package com.pelnodor.luma.tools.player.exceptions

/**
 * message is overridden with the same value that is passed to Exception, so reading it returns
 * exactly what the subclass supplied, null included.
 */
sealed class PlayerException(
    override val message: String?
) : Exception(message) {
    /**
     * uri is required and playAssetId defaults to null, so a caller without an asset id can still
     * report the missing file.
     */
    data class FileNotFoundError(
        val errorMessage: String?,
        val playAssetId: Int? = null,
        val uri: String
    ) : PlayerException(errorMessage)

    /**
     * Each object is a single shared instance with a null message, so it can be matched with `is`
     * or `==` but carries no detail.
     */
    object VideoPlayerError : PlayerException(null)

    object VideoPlayerRuntimeError : PlayerException(null)

    object ImagePlayerError : PlayerException(null)

    object MultiAudioPlayerError : PlayerException(null)

    object VideoPlayerScoringError : PlayerException(null)

    object AudioContentNotFoundError : PlayerException(null)

    data class BrokenAudioError(
        val errorMessage: String?,
        val uriString: String
    ) : PlayerException(errorMessage)

    object MediaFormatError : PlayerException(null)

    object TrimmerTrackError : PlayerException(null)

    object MimeTypeError : PlayerException(null)

    object InitMediaCodecError : PlayerException(null)

    object InitTexturesError : PlayerException(null)

    /**
     * Unlike the other data classes, this one always passes a null message; its only context is
     * the optional asset id.
     */
    data class CodecResourceOverloaded(val playAssetId: Int? = null) : PlayerException(null)

    /**
     * From here to the end, each data class passes errorMessage unchanged as the exception
     * message.
     */
    data class UnspecifiedError(val errorMessage: String?) : PlayerException(errorMessage)

    data class MediaDecoderError(val errorMessage: String?) : PlayerException(errorMessage)
    data class MediaEncoderError(val errorMessage: String?) : PlayerException(errorMessage)

    data class StartMediaDecoderError(val errorMessage: String?) : PlayerException(errorMessage)

    data class StopMediaDecoderError(val errorMessage: String?) : PlayerException(errorMessage)

    data class StoryboardError(val errorMessage: String?) : PlayerException(errorMessage)

    data class ExportError(val errorMessage: String?) : PlayerException(errorMessage)

    data class TrimmerError(val errorMessage: String?) : PlayerException(errorMessage)

    data class TranscoderError(val errorMessage: String?) : PlayerException(errorMessage)

    data class ReverseTranscoderError(val errorMessage: String?) : PlayerException(errorMessage)

    data class ProjectGrabberError(val errorMessage: String?) : PlayerException(errorMessage)

    data class ThumbsGrabberError(val errorMessage: String?) : PlayerException(errorMessage)

    data class ReverseAudioPlayerError(val errorMessage: String?) : PlayerException(errorMessage)

    data class AudioOscillogramError(val errorMessage: String?) : PlayerException(errorMessage)

    data class VoiceRecorderError(val errorMessage: String?) : PlayerException(errorMessage)
}
