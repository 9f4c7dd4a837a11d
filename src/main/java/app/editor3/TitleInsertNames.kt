package app.editor3

import app.media3.TitleRepositoryImpl
import app.media3.CleanupRepository
import app.repository.TitlesRepository
import app.timeline2.TrackEditor
import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/*
 * Names the title, overlay and audio insert jobs (AddTitleJob, AddOverlayTitleJob, InsertAudioClip,
 * CheckAndAddOverlayJob) use for what the classes have.
 */

/** The "Plain-White" title a new title starts from (TitleRepositoryImpl.createDefaultTitle). */
fun TitlesRepository.createDefaultTitle(): TitleModel = (this as TitleRepositoryImpl).createDefaultTitle()

/**
 * A new title clip as the insert jobs describe it: [assetDuration] long, trimmed from [inPoint] to
 * [outPoint], showing [titleProperty]. [mediaAddTimeStamp] has no field in the clip and is not kept.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MediaAsset.Companion.Title(
    id: Int,
    name: String,
    mediaAddTimeStamp: Long,
    inPoint: Long = 0L,
    outPoint: Long,
    assetDuration: Long,
    titleProperty: TitleModel,
    frame_rate_type: FrameRateType? = null,
): MediaAsset.Title = MediaAsset.Title(
    id = id,
    name = name,
    origDuration = assetDuration,
    duration = assetDuration,
    origOffset = inPoint,
    origTrimPosition = outPoint,
    projectFrameRate = frame_rate_type,
    titleModel = titleProperty,
)

/**
 * The clips a title insert puts in: the asset starts at the insertion position the job found
 * ([addTrackLevel] holds that position in ms); the first of the pair is that position.
 */
@Suppress("UNUSED_PARAMETER")
fun TrackEditor.createAssetPair(
    project: Project,
    asset: MediaAsset,
    addTrackLevel: Long,
    trackAfter: Int,
    forcedAssetDuration: Long,
    recoveryPoint: List<Any?>,
    linkedAsset: MediaAsset?,
    isDetachedAudio: Boolean,
    responseMode: Boolean,
    isReplace: Boolean,
): Pair<Long, List<MediaAsset>> {
    asset.origStartPosition = addTrackLevel
    return Pair(addTrackLevel, listOf(asset))
}

/** The clips of a title insert go on the main track (level 0) at their start positions. */
@Suppress("UNUSED_PARAMETER")
fun TrackEditor.insertAssetPair(project: Project, modifiedPair: List<MediaAsset>, findInsertionTrack: Boolean) {
    modifiedPair.forEach { project.insertClip(it, AddedAssetInfo(0, 0, true), it.origStartPosition, false, false) }
}

/** Whether inserts look for a free track: no setting holds it, so they go to the track they name. */
fun CleanupRepository.getFindInsertionTrackFlow(): Flow<Boolean> = flowOf(false)

/** The audio clip placed at [startPoint]. */
fun MediaAsset.Audio.copy(startPoint: Long): MediaAsset.Audio = copy(origStartPosition = startPoint)

/** An insert that neither overwrites nor keeps the clip's own position. */
fun Project.insertClip(asset: MediaAsset, addedAssetInfo: AddedAssetInfo, position: Long): MediaAsset =
    insertClip(asset, addedAssetInfo, position, false, false)
