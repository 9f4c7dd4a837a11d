package com.pelnodor.luma.domain.entity

import annotations.SerializedField
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.AssetSize
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import framerate.adjustForFrameRate
import java.io.Serializable

sealed class MediaAsset : Serializable {
    abstract val id: Int
    abstract val name: String
    var assetId: String? = null

    abstract val duration: Long
    abstract val origDuration: Long
    abstract val origOffset: Long
    abstract val origTrimPosition: Long
    abstract val origStartPosition: Long
    abstract val projectFrameRate: FrameRateType?
    abstract val notes: String
    abstract val scale: Float

    @SerializedField("base_effectList")
    open var effectList: List<Effect> = listOf()

    abstract val linkToFramePosition: Long

    abstract val linkToAssetId: Int?

    open val assetMarkerList: List<AssetMarker>?
        get() = null


    @SerializedField("base_endTransition")
    open var endTransition: Transition? = null
    @SerializedField("base_startTransition")
    open var startTransition: Transition? = null

    @SerializedField("base_audioOscillogram")
    open var audioOscillogram = AudioOscillogram()
    @SerializedField("base_toggledAudioOscilogram")
    open var toggledAudioOscillogram = AudioOscillogram()


    /**
     * Throws when projectFrameRate is null, so every value adjusted to the frame rate below needs
     * it to be set first.
     */
    val harmonizeFrameRate: Float
        get() = projectFrameRate!!.frameRate

    val harmonizedDuration: Long
        get() = adjustForFrameRate(harmonizeFrameRate, duration)

    val offset: Long
        get() = adjustForFrameRate(harmonizeFrameRate, origOffset)

    val trimPosition: Long
        get() = adjustForFrameRate(harmonizeFrameRate, origTrimPosition)

    val startPosition: Long
        get() = adjustForFrameRate(harmonizeFrameRate, origStartPosition)

    /**
     * A start transition takes its length from clipBAttrs, because this asset is clip B of that
     * transition.
     */
    val startTransitionDuration: Long
        get() = startTransition?.clipBAttrs?.transitionDuration ?: 0L

    /**
     * An end transition takes its length from clipAAttrs, because this asset is clip A of that
     * transition.
     */
    val endTransitionDuration: Long
        get() = endTransition?.clipAAttrs?.transitionDuration ?: 0L

    /**
     * Adds actualDuration, which is declared outside this class, to a start position that is
     * already adjusted, then adjusts the sum once more.
     */
    val endPosition: Long
        get() = adjustForFrameRate(harmonizeFrameRate, startPosition + actualDuration)

    /**
     * Uses the raw values that have not been adjusted to the frame rate.
     */
    val origActualDuration: Long
        get() = origTrimPosition - origOffset

    val origEndPosition: Long
        get() = origStartPosition + origActualDuration

    /**
     * Multiplies by 1000 on the assumption that offset is in milliseconds.
     */
    val offsetMicros: Long
        get() = offset * 1000L

    /**
     * The span that stays visible once the start and end transition overlaps are removed. Each
     * transition length is adjusted to the frame rate before it is subtracted, and the result is
     * adjusted again.
     */
    val viewDuration: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            actualDuration - adjustForFrameRate(harmonizeFrameRate, startTransitionDuration) -
                    adjustForFrameRate(harmonizeFrameRate, endTransitionDuration)
        )

    /**
     * The visible start falls after the part covered by the start transition.
     */
    val viewStartPosition: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            startPosition + adjustForFrameRate(harmonizeFrameRate, startTransitionDuration)
        )

    /**
     * The visible end comes before the part covered by the end transition.
     */
    val viewEndPosition: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            endPosition - adjustForFrameRate(harmonizeFrameRate, endTransitionDuration)
        )

    /**
     * Built from the adjusted trimPosition and offset rather than actualDuration, with both
     * transition lengths removed.
     */
    val actualDurationWithTransition: Long
        get() = adjustForFrameRate(
            harmonizeFrameRate,
            trimPosition - offset -
                    adjustForFrameRate(harmonizeFrameRate, startTransitionDuration) -
                    adjustForFrameRate(harmonizeFrameRate, endTransitionDuration)
        )

    abstract val canLinked: Boolean

    abstract val colorTag: ColorTag

    /**
     * Falls back to the remote thumbnail url when there is no local src. That url is empty for
     * anything other than a remote video.
     */
    val clipIconSrc: String
        get() = if (assetSrc.isNotEmpty()) assetSrc else valsaraThumbUrl

    abstract val hasAudio: Boolean

    val mediaChannelCount: Int
        get() = when (this) {
            is Video -> {
                channelCount
            }

            is Audio -> {
                channelCount
            }

            else -> {
                0
            }
        }

    val frameRateOrNull: Float?
        get() = when (this) {
            is Video -> {
                frameRate
            }

            else -> {
                null
            }
        }

    val sampleRateHzOrNull: Int?
        get() = when (this) {
            is Video -> {
                sampleRateHz
            }

            is Audio -> {
                sampleRateHz
            }

            else -> {
                null
            }
        }

    val assetHeightOrNull: Int?
        get() = when (this) {
            is Video -> {
                assetHeight
            }

            is Image -> {
                assetHeight
            }

            is Title -> {
                assetHeight
            }

            else -> {
                null
            }
        }

    val assetWidthOrNull: Int?
        get() = when (this) {
            is Video -> {
                assetWidth
            }

            is Image -> {
                assetWidth
            }

            is Title -> {
                assetWidth
            }

            else -> {
                null
            }
        }

    val videoBitrateOrNull: Int?
        get() = when (this) {
            is Video -> {
                videoBitrate
            }

            else -> {
                null
            }
        }

    val remoteAudioFileOrNull: RemoteAudioFile?
        get() = when (this) {
            is Audio -> {
                remoteFile
            }

            else -> {
                null
            }
        }

    val remoteVideoFileOrNull: RemoteVideoFile?
        get() = when (this) {
            is Video -> {
                remoteFile
            }

            else -> {
                null
            }
        }

    val deviceFileType: FileType.Media?
        get() = when (this) {
            is Audio -> {
                FileType.Media.Audio
            }

            is Image -> {
                FileType.Media.Photo
            }

            is Video -> {
                FileType.Media.Video
            }

            else -> {
                null
            }
        }

    val assetFilePath: String
        get() = when (this) {
            is Video -> {
                filePath
            }

            is Image -> {
                filePath
            }

            is Audio -> {
                filePath
            }

            else -> {
                ""
            }
        }

    val deviceFileUriStr: String?
        get() = when (this) {
            is Audio -> {
                deviceFile?.uri
            }

            is Image -> {
                deviceFile?.uri
            }

            is Video -> {
                deviceFile?.uri
            }

            else -> {
                null
            }
        }

    val assetSrcOrNull: String?
        get() = when (this) {
            is Video -> {
                src
            }

            is Image -> {
                src
            }

            is Audio -> {
                src
            }

            else -> {
                null
            }
        }

    val assetSrc: String
        get() = when (this) {
            is Video -> {
                src
            }

            is Image -> {
                src
            }

            is Audio -> {
                src
            }

            else -> {
                ""
            }
        }

    /**
     * Kinds without a ratio return 1 so that layout math keeps an aspect of 1:1.
     */
    val assetRatio: Float
        get() = when (this) {
            is Video -> {
                ratio
            }

            is Image -> {
                ratio
            }

            else -> {
                1f
            }
        }

    open val isFileFind: Boolean
        get() = true

    open fun isTransition(): Boolean {
        return false
    }

    // Related when the assets share a clip id through their transitions
    fun isHaveRelationShipsWithAsset(asset: MediaAsset): Boolean {
        // Two transitions are related when any clip id from one matches any clip id from the
        // other. A transition is related to a plain asset when either clip id equals that asset's
        // id. A plain asset is related to a transition only when that transition is its start or
        // end transition.
        return when (this) {
            is Transition -> {
                // This branch casts asset to Transition, so it relies on isTransition returning
                // true only for Transition.
                if (asset.isTransition()) {
                    (clipAAttrs?.let { it.clipId == (asset as Transition).clipAAttrs?.clipId } == true) ||
                            (clipAAttrs?.let { it.clipId == (asset as Transition).clipBAttrs?.clipId } == true) ||
                            (clipBAttrs?.let { it.clipId == (asset as Transition).clipAAttrs?.clipId } == true) ||
                            (clipBAttrs?.let { it.clipId == (asset as Transition).clipBAttrs?.clipId } == true)
                } else {
                    (clipBAttrs?.let { it.clipId == asset.id } == true) || (clipAAttrs?.let { it.clipId == asset.id } == true)
                }
            }

            else -> {
                ((startTransition?.let { it.id == asset.id } == true) || (endTransition?.let { it.id == asset.id } == true))
            }
        }
    }

    /**
     * Titles, images and blanks have no length from a source, so they can be stretched without
     * limit.
     */
    val isInfinite: Boolean
        get() = this is Title || this is Image || this is Blank

    abstract fun isSelected(): Boolean

    val isExternalAssetAbsent: Boolean
        get() = when (this) {
            is Video -> {
                // True only when a device file exists, its uri is not empty and it is not in the
                // media store. A missing device file does not count as absent.
                deviceFile.let { it != null && !it.isAddedToMediaStore && it.uri.length > 0 }
            }

            is Audio -> {
                deviceFile.let { it != null && !it.isAddedToMediaStore && it.uri.length > 0 }
            }

            is Image -> {
                deviceFile.let { it != null && !it.isAddedToMediaStore && it.uri.length > 0 }
            }

            else -> {
                false
            }
        }

    val isRemoteAssetAbsent: Boolean
        get() = when (this) {
            is Video -> {
                // True only when a remote file exists and has not been downloaded. Null values
                // give false.
                remoteFile?.isDownloaded?.not() == true
            }

            is Audio -> {
                remoteFile?.isDownloaded?.not() == true
            }

            else -> {
                false
            }
        }

    /**
     * An asset with zero duration cannot be selected.
     */
    val isCanSelected: Boolean get() =  this.duration != 0L


    /**
     * Returns an empty string rather than null for other kinds or when there is no remote file.
     */
    val originalRemoteFileName: String
        get() {
            var id = ""
            when (this) {
                is Video -> {
                    id = remoteFile?.originalName ?: ""
                }

                is Audio -> {
                    id = remoteFile?.originalName ?: ""
                }

                else -> {
                }
            }
            return id
        }

    val valsaraId: Int?
        get() = when (this) {
            is Video -> {
                remoteFile?.valsaraId
            }

            is Audio -> {
                remoteFile?.valsaraId
            }

            else -> {
                null
            }
        }

    val valsaraThumbUrl: String
        get() = when (this) {
            is Video -> {
                when (val file = remoteFile) {
                    is RemoteVideoFile.ValsaraVideo -> file.videoThumbUrl

                    else -> {
                        ""
                    }
                }
            }

            else -> {
                ""
            }
        }

    /**
     * Prefers the remote file's id and falls back to a hash of src. Hashes can collide, and assets
     * whose src is equal share one id. Any other kind of asset returns -1.
     */
    val uniqueId: Int get() {
        return when (this) {
            is Video -> {
                remoteFile?.uniqueId ?: src.hashCode()
            }

            is Audio -> {
                remoteFile?.uniqueId ?: src.hashCode()
            }

            is Image -> {
                src.hashCode()
            }

            is Title -> {
                titleModel.uniqueId
            }

            is Transition -> {
                transitionEffect.uniqueId
            }

            else -> {
                -1
            }
        }
    }


    // Full file size and the size estimated for the trimmed part (plus 2000 ms)
    val assetSize: AssetSize
        get() {
            val boxedValue = when (this) {
                is Video -> {
                    // A zero duration returns an empty size here, which keeps the division below
                    // from running on zero.
                    if (this.duration == 0L) {
                        AssetSize(0, 0)
                    } else {
                        // Adds a fixed 2000 ms margin to the trimmed span before scaling by the
                        // file size. Example: fileSize 10000, duration 20000, trim 5000, offset 0
                        // gives 10000 * 7000 / 20000 = 3500.
                        val posDuration = (this.trimPosition - this.offset) + 2000L
                        AssetSize(
                            this.fileSize, (this.fileSize.toDouble() * posDuration / this.duration).toLong()
                        )
                    }
                }

                is Audio -> {
                    if (this.duration == 0L) {
                        AssetSize(0, 0)
                    } else {
                        val posDuration = (this.trimPosition - this.offset) + 2000L
                        AssetSize(
                            this.fileSize,
                            (this.fileSize.toDouble() * posDuration / this.duration).toLong()
                        )
                    }
                }

                is Image -> AssetSize(this.fileSize, this.fileSize)
                else -> {
                    AssetSize(0, 0)
                }
            }
            return boxedValue
        }

    /**
     * Uses the first Speed effect in the list and defaults to 1 when there is none.
     */
    val speedFactor: Float
        get() = (effectList.find { it is Effect.Speed } as? Effect.Speed)?.effect?.speedFactor ?: 1f
}
