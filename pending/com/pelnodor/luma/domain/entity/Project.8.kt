package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import ul.FreeRange
import app.timeline2.TrackEditor2
import java.util.Date

data class Project(
    val id: Long = 0,
    var colorTag: ColorTag,
    val created: Date,
    var backgroundColor: Int,
    val createdInVersion: String,
    val allTracksVolumeState: AllTracksVolumeState,
    var trackList: List<LumaTrack> = mutableListOf(),
    var frameRateType: FrameRateType,
    var aspectRatioType: AspectRatioType,
    var colorSpaceType: ColorSpaceType,
    val filmstripGrabbingState: FilmstripGrabbingState,
    var duckStartTime: Float,
    var duckStartDuration: Float,
    var duckEndTime: Float,
    var duckEndDuration: Float,
    var duckVolume: Float,
    var duckThreshold: Float,
) {

    val clipsInProject: Int
        get() = trackList.sumOf { it.clipSize }

    val hiddenTracks: Int
        get() = trackList.count { track -> track.isHidden }

    val hasAudio: Boolean
        get() = trackList.any { track ->
            track.assetList.any { it.hasAudio }
        }

    /**
     * An empty project has duration 0.
     */
    val duration: Long
        get() = trackList.flatMap { it.assetList }.maxOfOrNull { it.endPosition } ?: 0L

    /**
     * Throws NoSuchElementException when no track has level 0.
     */
    val basisTrack: LumaTrack
        get() = trackList.first { it.level == 0 }


    val audioEffects: Int
        get() = trackList.sumOf { track ->
            track.assetList.filterIsInstance<MediaAsset.Audio>().sumOf {
                it.effectList.count()
            }
        }

    val allClips: List<MediaAsset>
        get() = trackList.flatMap { it.assetList }

    /**
     * With a trackLevel, only that track is searched; otherwise the first match across all tracks
     * is returned.
     */
    fun foundAssetById(assetId: Int, trackLevel: Int?): MediaAsset? {
        return if (trackLevel != null) {
            trackList.firstNotNullOfOrNull { track ->
                if (track.level == trackLevel) track.assetList.find { asset -> asset.id == assetId } else null
            }
        } else {
            trackList.flatMap { it.assetList }.find { asset -> asset.id == assetId }
        }
    }

    fun getAvailableTrackToAddedAsset(
        isVideo: Boolean,
        startPosition: Long,
        endPosition: Long,
        isCanInsertAudioInMainTrack: Boolean
    ) =
        (if (isVideo) trackList.sortedByDescending { it.level } else trackList.sortedBy { it.level }).run {
            // A video asset goes to the highest unlocked track above zero; audio goes to the
            // lowest track at or below the main level, or below -1 when audio may not enter the
            // main track, that has no asset starting or ending in [startPosition, endPosition).
            firstOrNull { track ->
                val isSuitableMainTrack =
                    if (isCanInsertAudioInMainTrack) track.level <= 0 else track.level <= -1
                !track.isBasisTrack && !track.isLocked &&
                        when {
                            isVideo -> track.level > 0
                            else -> isSuitableMainTrack &&
                                    track.assetList.none { asset ->
                                        asset.startPosition in startPosition..<endPosition ||
                                                asset.endPosition in startPosition..<endPosition
                                    }
                        }
            } ?: with(trackOperationManage.getFreeLevels(this@Project)) {
                // With no suitable existing track, a free level is taken: above zero for video,
                // below zero first for audio, and otherwise the highest free level above zero.
                val freeTrackLevel =
                    if (isVideo) sortedDescending().firstOrNull { it > 0 }
                    else sorted().firstOrNull { it < 0 } ?: sortedDescending().firstOrNull { it > 0 }

                freeTrackLevel?.let {
                    LumaTrack(level = it, assetList = emptyList())
                } ?: if (isVideo) null else trackList.filter {
                    it.level > 0 && !it.isLocked
                }.sortedBy { it.level }.let { tracks ->
                    // No free level for audio: take a video track without an asset starting in the range
                    tracks.firstOrNull { track ->
                        track.assetList.none { asset ->
                            asset.startPosition in startPosition..<endPosition
                        }
                    } ?: tracks.lastOrNull()
                }
            }
        }

    /**
     * The search runs outward from level: at or above it for non-negative levels, at or below for
     * negative ones, and the nearest matching level wins. Null means no track qualifies.
     */
    internal fun getFreeTrackLevelForDuplicate(level: Int, startPosition: Long, endPosition: Long) =
        trackList.filter { track ->
            val trackUnchanged =
                if (level >= 0) track.level >= level else track.level <= level

            // A track is rejected when an asset has exactly the same bounds, when either bound
            // falls strictly inside an asset, or when an asset bound falls strictly inside the
            // range. Touching edges are allowed.
            !track.isLocked && trackUnchanged &&
                    track.assetList.none { asset ->
                        asset.startPosition == startPosition && asset.endPosition == endPosition
                    } &&
                    track.assetList.none { asset ->
                        (startPosition > asset.startPosition && startPosition < asset.endPosition) ||
                                (endPosition > asset.startPosition && endPosition < asset.endPosition)
                    } &&
                    track.assetList.none { asset ->
                        (asset.startPosition > startPosition && asset.startPosition < endPosition) ||
                                (asset.endPosition > startPosition && asset.endPosition < endPosition)
                    }
        }.run { if (level >= 0) minOfOrNull { it.level } else maxOfOrNull { it.level } }

    /**
     * Assets are assumed to be in position order. For assets at 10..20 and 30..40 the result is
     * 0..10, 20..30 and 40..MAX_VALUE. A missing track yields only 0..MAX_VALUE.
     */
    fun getFreeRangesForTrack(level: Int): List<FreeRange> {
        val list = mutableListOf<FreeRange>()
        val track = trackList.firstOrNull { it.level == level }

        var currentStart = 0L
        track?.assetList?.forEach { asset ->
            if (asset.startPosition != currentStart) {
                list.add(FreeRange(currentStart, asset.startPosition))
            }
            currentStart = asset.endPosition
        }

        // The tail range is open-ended, so the list is never empty.
        list.add(FreeRange(currentStart, Long.MAX_VALUE))
        return list
    }

    val duplicatedProject: Project
        get() {
            val assetIds = mutableMapOf<Int, Int>()

            // Two passes are needed: every new asset id must be in assetIds before transitions can
            // be remapped, since a transition may refer to a clip on a later track.
            val duplicatedTracks = trackList.toList().map { track ->
                track.copy(
                    assetList = track.assetList.toList().map { asset ->
                        val duplicatedId = MediaAsset.generateId()
                        assetIds[asset.id] = duplicatedId

                        val duplicatedEffects = asset.effectList.toList().map { it.sealedCopy() }
                        asset.sealedCopy(
                            id = duplicatedId,
                            effectList = duplicatedEffects,
                        )
                    },
                    id = LumaTrack.generateId(),
                )
            }.map { track ->
                track.copy(
                    assetList = track.assetList.toList().map { asset ->
                        if (asset is MediaAsset.Transition) {
                            asset.copy(
                                clipAAttrs = asset.clipAAttrs?.run {
                                    // A clip id with no entry in assetIds (a clip outside this
                                    // project) is kept as it is rather than dropped.
                                    assetIds[clipId]?.let { copy(clipId = it) } ?: this
                                },
                                clipBAttrs = asset.clipBAttrs?.run {
                                    assetIds[clipId]?.let { copy(clipId = it) } ?: this
                                },
                            )
                        } else asset
                    },
                    id = LumaTrack.generateId(),
                )
            }

            // Both the id and the uid are regenerated so the copy never shares identity with the
            // source; id 0 leaves a fresh one to be assigned.
            return copy(id = 0, uid = generateUUID(), trackList = duplicatedTracks)
        }

    companion object {
        private val trackOperationManage: TrackEditor2 =
            TrackEditor2(AppVersion.getAppVersionByCategory(AppCategory.Normal))
    }

}
