package com.pelnodor.luma.domain.entity

import annotations.SerializedKey
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import java.io.Serializable

/**
 * Sealed, so a `when` over MediaAsset can be exhaustive over Audio, Video and Transition. Adding a
 * subclass makes every such exhaustive `when` fail to compile until it handles the new case.
 */
sealed class MediaAsset : Serializable {

    // Base fields are serialized under their own "base_" keys, apart from the subclasses' fields.
    @field:SerializedKey("base_endTransition")
    open var endTransition: Transition? = null

    /**
     * Defaults to null. Audio and Transition keep these base defaults, while Video must always
     * pass its own values through its constructor.
     */
    @field:SerializedKey("base_startTransition")
    open var startTransition: Transition? = null

    /**
     * Список эффектов.
     * */
    @field:SerializedKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

    /**
     * Данные амплитуды аудио.
     */
    @field:SerializedKey("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()

    @field:SerializedKey("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * Audio is not a data class, so two instances are equal only when they are the same object,
     * whatever their field values.
     */
    class Audio : MediaAsset()

    /**
     * Video redeclares the transitions, effect list and both oscillograms as constructor
     * properties. Because of that they take part in equals, hashCode, copy and toString, which a
     * data class builds only from primary-constructor properties. A copy() that leaves them out
     * keeps the current values. None of them has a default, so every construction must supply
     * them.
     */
    data class Video(
        val id: Int,
        var colorTag: ColorTag?,
        var notes: String,
        var name: String,
        val scale: Float,

        var hasAudio: Boolean,

        /**
         * Общая длительность видео.
         */
        var origDuration: Long,

        /**
         * Длительность видео.
         */
        var duration: Long,

        var origStartPosition: Long,

        var origOffset: Long,

        /**
         * Для обрезки видео.
         */
        var origTrimPosition: Long,

        var isSelected: Boolean,

        /**
         * Можно ли связать ассет.
         */
        var canLinked: Boolean,

        var linkToAssetId: Int?,

        /**
         * Начало видео в референтном фрейме.
         */
        var linkToFramePosition: Long,

        override var startTransition: Transition?,

        override var endTransition: Transition?,

        override var effectList: List<Effect>,

        override var audioOscillogram: AudioOscillogram,

        var projectFrameRate: FrameRateType?,

        val videoBitrate: Int,

        val videoRotation: Float,

        val audioBitrate: Int,

        val sampleRateHz: Int,

        val channelCount: Int,

        val audioTrackList: List<AudioTrackItem>?,

        val audioTrackEffectMap: Map<Int, Effect.Audio>?,

        val pcmEncoding: Int,

        val isFfmpegAudioProhibited: Boolean,

        val audioExtractorType: DomainExtractorType?,

        val videoExtractorType: DomainExtractorType?,

        /**
         * Высота видео.
         */
        val assetHeight: Int,

        /**
         * Ширина видео.
         */
        val assetWidth: Int,

        val src: String,

        val creationDateTime: Long,

        var remoteFile: RemoteVideoFile?,

        var deviceFile: DeviceFile.Video?,

        var filePath: String?,

        /**
         * Показывает, активировано ли реверсирование ассета
         */
        val isReversedToggleState: Boolean,

        val toggledSrc: String?,

        val toggledFilePath: String?,

        val toggledAssetHeight: Int,

        val toggledAssetWidth: Int,

        val toggledVideoRotation: Float,

        val toggledColorStandard: Int,

        val toggledColorTransfer: Int,

        val toggledAudioTrackList: List<AudioTrackItem>?,

        val toggledAudioCodec: String?,

        val toggledChannelCount: Int,

        val toggledKeyFrameInterval: Float?,

        val origResolutionSrc: String?,

        val origResolutionFilePath: String?,

        val origResolutionWidth: Int,

        val origResolutionHeight: Int,

        val origVideoRotation: Float,

        val origColorStandard: Int,

        val origColorTransfer: Int,

        val origKeyFrameInterval: Float?,

        override var toggledAudioOscillogram: AudioOscillogram,

        val ratio: Float,

        /**
         * Частота кадров.
         */
        val frameRate: Float,

        val keyFrameInterval: Float? = null,

        /**
         * Требуется ли видео прокси.
         */
        val isProxyRequired: Boolean = false,

        /**
         * Не поддерживается ли видео.
         */
        val isUnsupportedVideo: Boolean = false,

        val videoCodec: String? = null,

        val audioCodec: String? = null,

        val colorStandard: Int,

        val colorTransfer: Int,

        val fileSize: Long,

        /**
         * Список маркеров ассета.
         */
        val markerList: List<AssetMarker>,

        /**
         * Существует ли файл на устройстве.
         */
        val isFileExist: Boolean,

        ) : MediaAsset()

    /**
     * Transition is itself a MediaAsset, so it inherits start and end transition fields that can
     * hold further Transitions. Nothing here limits that nesting. Like Audio, it compares by
     * identity.
     */
    class Transition : MediaAsset()
}
