package app.preview2

import android.content.Context
import java.io.File

/*
 * The names PreviewSetBuilder gives the timeline mapper's helpers, written from its calls.
 */

/** The clips after a paired transition (its clip B, left ids) start with it; the clips before it (clip A) end with it. */
fun PairedTransitions(transitionLeftIds: List<Int>, transitionRightIds: List<Int>) =
    PairedTransitionsClass(ArrayList(transitionLeftIds), ArrayList(transitionRightIds))

private typealias PairedTransitionsClass = PairedTransitions

/** The audio of one probed track (the first audio effect's track, or the container's). */
data class MediaInfoAudioData(
    val audioCodec: String,
    val channelCount: Int,
    val sampleRateHz: Int,
    val isFfmpegAudioProhibited: Boolean,
)

/** The folder the preview's rendered image and title files are written to (one subfolder per project). */
fun Context.getPreviewDirectory(): File = File(cacheDir, "preview")

/** The play asset with the decoder settings of its track. */
fun luma.media.PlayAsset.copy(mediaCodecParams: luma.media.MediaCodecParams): luma.media.PlayAsset =
    luma.media.PlayAsset.copy(this, null, mediaCodecParams, false, null, null, null, 0f, false, 0x80.inv())

/** The track with other play assets. */
fun luma.media.VideoAudioTrack.withPlayAssets(playAssets: List<luma.media.PlayAsset>): luma.media.VideoAudioTrack =
    luma.media.VideoAudioTrack.withPlayAssets(this, ArrayList(playAssets))

/** What the preview set orders by: a clip's start on the timeline or a track's first start. */
enum class SortItemType { ClipType, StartTime }

/**
 * Which elements are ordered: the level's video and audio clips, its image and title clips, the tracks by their media
 * type (video before audio) and by their group (image and video tracks before sound-only ones).
 */
enum class SortAssetType { AudioVideo, ImageTitle, MediaType, MediaTypeGroup }
