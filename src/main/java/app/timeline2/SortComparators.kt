package app.timeline2

import app.preview2.SortAssetType
import app.preview2.SortItemType
import com.pelnodor.luma.domain.entity.MediaAsset
import luma.media.ClipMediaType
import luma.media.PlayAsset
import luma.media.VideoAudioTrack

/**
 * The preview set's orders (PreviewSetBuilder), by [compareType] and [compareGroup]: clips by their start on the
 * timeline; tracks by their first clip's start, video tracks before sound-only ones.
 */
fun SortComparator(compareType: SortItemType, compareGroup: SortAssetType): Comparator<Any> = when (compareGroup) {
    SortAssetType.AudioVideo, SortAssetType.ImageTitle -> compareBy { (it as MediaAsset).startPosition }
    SortAssetType.MediaType, SortAssetType.MediaTypeGroup -> compareBy<Any> { track ->
        (track as VideoAudioTrack).playAssets.none { (it as PlayAsset).mediaInfo.clipMediaType != ClipMediaType.Audio }
    }.thenBy { track -> (track as VideoAudioTrack).playAssets.minOfOrNull { (it as PlayAsset).absoluteStartPosition } ?: 0L }
}
