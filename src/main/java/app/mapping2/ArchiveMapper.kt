/*
 * Converts between the in-app Project and the LumaProject archive model, turning times from
 * milliseconds into frame-counted CMTime at the project's frame rate and back. On export it sorts
 * tracks by level and makes each asset one archive clip with a single stream that carries its
 * effects and motion attributes. It also gathers media entry names and asset markers into maps
 * shared by all clips. On import it rebuilds each clip through a media lookup, drops clips without
 * matching media, and then links transitions to their neighbours in a second pass. The public step
 * methods reuse the same private time, toClip and toAsset helpers, so a change to one of those
 * reaches every path.
 */
package app.mapping2

import android.content.Context
import android.net.Uri
import app.codec.ReverseTranscoder
import app.export3.LutFilterEncoder
import app.media2.MediaInfoStore
import app.keyframes.VeldaDexKeyframesSchemeMapper
import app.media3.buildVideoEffect
import app.media3.mapTitleLayer
import app.media3.motionPreset
import app.media3.presetAssets
import app.media3.presetEffects
import app.media3.streamAttributes
import app.media3.titleLayerOf
import app.repository.CustomPresetsRepository
import app.repository.FileSystemRepository
import app.repository.StorageRepository
import app.shader2.ShaderCreator
import app.timeline2.CheckProjectState
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.ClipAttrs
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.veldadex.FlipRotateType
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTimeRange
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectClip
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectEffect
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectMarker
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectStream
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTrack
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTrackEditType
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTrackType
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTransitionType
import com.pelnodor.luma.domain.entity.project.lumapackage.ParmValues
import com.pelnodor.luma.domain.entity.project.lumapackage.StreamAttributes
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import java.util.Date

/**
 * Maps a project to the archive format (LumaProject, the "project.json" of a project package) and
 * back, for app.media3.ProjectExchanger (DependencyProviderFactory builds it in case 0, as LumaProjectStore).
 *
 * The original mapper is lost (its continuations in app.mapping2 only show that it imported the
 * project, its tracks and clips with their effects and key frames). Behaviour not shown by any
 * caller, so this mapping is plain: project settings, tracks, and the media, blank clips with their
 * timing (ms as CMTime), names, notes and colour tags; titles and video/audio effects as the preset
 * files hold them (app.media3.PresetsExporterMappers); a transition as a clip of its transition type (its
 * effect by effect ID) linked on import to the clips either side of it; motion as a motion preset file holds it
 * (app.media3.MotionPresetAttributes: the stream attributes, the size/position's kind as an effect); a clip's
 * markers as its media's asset markers; the project's markers as its composition markers; the all-tracks volume and
 * mute as its primary volume (read back through the first-commit masterVolumeOrDefault).
 */
class ArchiveMapper() {

    /**
     * One mapper serves both directions: effect points become keyframe schemes on export, and
     * keyframe schemes become timed assets on import. It has no fields, so sharing it across calls
     * carries nothing from one call to the next.
     */
    private val motionMapper = VeldaDexKeyframesSchemeMapper()

    /** The collaborators DependencyProviderFactory 0 hands the store; the plain mapping reads none of them. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        context: Context, storageRepo: StorageRepository, lutFilterEncoder: LutFilterEncoder,
        fileSystemRepo: FileSystemRepository, presetsRepo: CustomPresetsRepository, mediaInfoStore: MediaInfoStore,
        shaderCreator: ShaderCreator, reverseTranscoder: ReverseTranscoder, mediaAssetMapper: MediaAssetMapper,
        audioTrackMapper: AudioTrackMapper, chromeOSDevice: ChromeOSDevice, projectStateValidator: CheckProjectState,
    ) : this()

    /**
     * The archive model of [project]: [exportFiles] maps each clip's source to the file written to
     * the archive (the archive entry is that file's last path segment), [titleAssets] the title
     * clips' font/image files by clip id.
     */
    fun toLumaProject(
        project: Project,
        exportFiles: Map<String, String>,
        titleAssets: Map<Int, List<LumaProjectTitle.TitleFile>>,
    ): LumaProject {
        // Every CMTime this method writes is built at this frame rate, with a step time of one
        // frame.
        val fps = project.frameRateType
        // Maps archive entry names to asset ids in insertion order, so the written map follows
        // track and clip order.
        val mediaMap = LinkedHashMap<String, String>()
        // Maps each asset id to that clip's markers. A later clip with the same asset id replaces
        // the earlier clip's list rather than adding to it.
        val assetMarkers = HashMap<String, List<LumaProjectMarker>>()
        // The first resolution the aspect ratio lists sets the archive frame. With none listed the
        // frame is 1920 by 1080, and this frame also sizes the title layers.
        val resolution = project.aspectRatioType.resolutions.firstOrNull()
        val frame = GCSize(resolution?.width ?: 1920, resolution?.height ?: 1080)
        // Tracks go out highest level first, and visualIndex is the position in that order, not
        // the level: levels 1, 0 and -1 get visual indexes 0, 1 and 2. Import keeps this order and
        // reads each level back from trackOffset.
        val tracks = project.trackList.sortedByDescending { it.level }.mapIndexed { index, track ->
            val clips = track.assetList.mapNotNull { asset ->
                val src = asset.assetSrcOrNull
                // Only sources the caller exported get an archive entry. Any other clip uses its
                // source string as its asset id, or its numeric id when it has no source.
                val archived = src?.let { exportFiles[it] }
                // The entry name is the last path segment of the written file: a file written as
                // .../media/clip.mp4 gives the entry clip.mp4.
                val entryName = archived?.let { Uri.parse(it).lastPathSegment }
                val assetId = entryName ?: src ?: asset.id.toString()
                // The asset id is the entry name whenever one exists, so each pair here maps a
                // name to itself. Two sources written to files with the same last segment share
                // one entry.
                if (entryName != null) mediaMap[entryName] = assetId
                // Only a clip with markers adds a key; a null or empty list adds none. Import then
                // finds an empty marker list for that asset id.
                asset.assetMarkerList?.takeIf { it.isNotEmpty() }?.let { markers -> assetMarkers[assetId] = markers.map {
                    // Each marker becomes a zero-length time range at its position, with a
                    // one-frame step and its colour tag by name. Its created and modified values
                    // are wrapped as dates.
                    LumaProjectMarker(it.id.toString(), LumaProjectMarker.TYPE_MARKER, Date(it.dateCreated), Date(it.dateModified), CMTime.create(1L, fps),
                        CMTimeRange(time(it.position, fps), CMTime(0L, CMTime.create(1L, fps).timescale)), it.name, "", it.colorTag.name, false, null, null, null, null, null)
                } }
                // toClip never returns null, so every asset of the track is written. A clip
                // without an exported file gets an empty original filename, and title files are
                // looked up by the asset's int id.
                toClip(asset, assetId, entryName.orEmpty(), fps, frame, titleAssets[asset.id].orEmpty())
            }
            // A negative level makes an audio track, and level zero makes the anchor track. The
            // duration is the latest clip end on the track, or zero for a track without clips. Any
            // edit mode other than INSERT is written as OVERWRITE.
            LumaProjectTrack(
                trackID = track.id.toString(),
                trackOffset = track.level,
                visualIndex = index,
                flags = 0,
                trackType = if (track.level < 0) LumaProjectTrackType.AUDIO else LumaProjectTrackType.VIDEO,
                editType = if (track.editMode == LumaTrack.EditMode.INSERT) LumaProjectTrackEditType.INSERT else LumaProjectTrackEditType.OVERWRITE,
                duration = time(track.assetList.maxOfOrNull { it.endPosition } ?: 0L, fps),
                stepTime = CMTime.create(1L, fps),
                isAnchorTrack = track.level == 0,
                audioPitchAlgorithm = "",
                trackVolume = LumaProject.getVolumedBToJson(track.volume, track.isMuted),
                colorTag = "",
                languageCode = "",
                clips = clips,
                title = track.name,
                hidden = track.isHidden,
                locked = track.isLocked,
                attributes = LumaProjectTrack.Attributes(""),
            )
        }
        // The project duration is the latest clip end across all tracks. Duck times are held in
        // seconds and scaled to ms before conversion: a 1.5 s start becomes 1500 ms and then, at a
        // frame rate of 30, 45 frames.
        return LumaProject(
            flags = 0,
            stepTime = CMTime.create(1L, fps),
            duration = time(project.trackList.flatMap { it.assetList }.maxOfOrNull { it.endPosition } ?: 0L, fps),
            resolution = frame,
            options = LumaProject.Options(),
            title = project.name,
            attributes = LumaProject.Attributes(
                notes = project.notes,
                createdDate = project.created,
                modifiedDate = project.modified,
                colorTag = project.colorTag.name,
                pixelsPerSecond = 0f,
                compositionMarkers = project.markerList.map {
                    // Project markers take the same zero-length shape as clip markers, so import
                    // reads both back through the range start.
                    LumaProjectMarker(it.id.toString(), LumaProjectMarker.TYPE_MARKER, Date(it.dateCreated), Date(it.dateModified), CMTime.create(1L, fps),
                        CMTimeRange(time(it.position, fps), CMTime(0L, CMTime.create(1L, fps).timescale)), it.name, "", it.colorTag.name, false, null, null, null, null, null)
                },
                assetMarkers = assetMarkers,
                originalAppVersion = project.createdInVersion,
                editAppVersion = project.lastVersion,
                exportInfoList = emptyList(),
                mediaMap = mediaMap,
            ),
            lutDataDictionary = null,
            masterVolume = LumaProject.getVolumedBToJson(project.allTracksVolumeState.volumeDb, project.allTracksVolumeState.isMuted),
            duckStartTime = time((project.duckStartTime * 1000).toLong(), fps),
            duckStartDuration = time((project.duckStartDuration * 1000).toLong(), fps),
            duckEndTime = time((project.duckEndTime * 1000).toLong(), fps),
            duckEndDuration = time((project.duckEndDuration * 1000).toLong(), fps),
            duckVolume = project.duckVolume,
            duckThreshold = project.duckThreshold,
            backgroundColor = UIColor.create(project.backgroundColor),
            videoColorspace = project.colorSpaceType.id,
            multicamSyncMode = 0,
            needsCloudsMedia = false,
            tracks = tracks,
        )
    }

    /**
     * The project restored from [project]: [mediaInfos] holds the media of each clip by asset id
     * (or clip id), [titleFiles] where the title files were copied. Clips whose media is unknown
     * are left out; [onProgress] gets the share of tracks done.
     */
    suspend fun toProject(
        project: LumaProject,
        mediaInfos: Map<String, MediaInfo?>,
        titleFiles: Map<String, String>,
        onProgress: (Float, String) -> Unit,
    ): Project {
        // The frame rate read from the archive drives every time conversion on import and becomes
        // the restored project's frame rate type.
        val fps = project.fps
        // Progress is reported before each track is built, as a share of all tracks: four tracks
        // report 0.25, 0.5, 0.75 and 1.0, each with that track's title. An archive without tracks
        // reports nothing, so the division is never reached.
        val tracks = project.tracks.mapIndexed { index, track ->
            onProgress((index + 1).toFloat() / project.tracks.size, track.title)
            LumaTrack(
                level = track.trackOffset,
                name = track.title,
                assetList = track.clips.mapNotNull { clip ->
                    toAsset(clip, mediaInfos[clip.attributes.assetId] ?: mediaInfos[clip.clipId], fps, titleFiles,
                        project.attributes.assetMarkers[clip.attributes.assetId].orEmpty().map {
                            // Asset markers come back with id 0, missing names as empty and
                            // missing dates as 0, each positioned at its range start. Media is
                            // looked up by asset id first, then by clip id. A clip whose media is
                            // missing or of another kind is dropped, because toAsset returns null
                            // for it.
                            AssetMarker(0, it.name.orEmpty(), it.dateCreated?.time ?: 0L, it.dateModified?.time ?: 0L, ColorTag.fromName(it.color), it.timeRange.start.milliseconds)
                        })
                }.apply {
                    // Linking runs only once all clips exist, over each neighbouring pair. A
                    // transition with an outgoing side takes the clip before it as clip A and
                    // becomes that clip's end transition. One with an incoming side takes the clip
                    // after it as clip B and becomes that clip's start transition. Neighbours are
                    // the clips that remain after dropped clips are removed.
                    zipWithNext { a, b ->
                        (b as? MediaAsset.Transition)?.clipAAttrs?.let { it.clipId = a.id; a.endTransition = b }
                        (a as? MediaAsset.Transition)?.clipBAttrs?.let { it.clipId = b.id; b.startTransition = a }
                    }
                },
                // The main track's edit mode (the export's editType: insert while it links) comes back as its link.
                canLink = track.trackOffset != 0 || track.editType == LumaProjectTrackEditType.INSERT,
                isLocked = track.locked,
                isHidden = track.hidden,
                isMuted = track.isMuted(),
                volume = track.getVolume(),
            )
        }
        // The modified date is reset to now, while the created date is kept from the archive. Duck
        // times go back from ms to seconds, mirroring the export's scaling. The master mute and dB
        // both come from masterVolumeOrDefault.
        return Project(
            name = project.title,
            notes = project.attributes.notes,
            colorTag = ColorTag.fromName(project.attributes.colorTag),
            created = project.attributes.createdDate,
            modified = Date(),
            backgroundColor = project.backgroundColor.getColorInt(),
            createdInVersion = project.attributes.originalAppVersion,
            lastVersion = project.attributes.editAppVersion,
            trackList = tracks,
            frameRateType = fps,
            aspectRatioType = project.aspectRatio,
            colorSpaceType = ColorSpaceType.fromId(project.videoColorspace),
            duckVolume = project.duckVolume,
            duckThreshold = project.duckThreshold,
            duckStartTime = project.duckStartTime.milliseconds / 1000f,
            duckStartDuration = project.duckStartDuration.milliseconds / 1000f,
            duckEndTime = project.duckEndTime.milliseconds / 1000f,
            duckEndDuration = project.duckEndDuration.milliseconds / 1000f,
            allTracksVolumeState = com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState(
                LumaProject.isMuted(project.masterVolumeOrDefault), LumaProject.getVolumeJsonTodB(project.masterVolumeOrDefault)),
            markerList = project.attributes.compositionMarkers.map {
                // Composition markers are restored like asset markers, with id 0 and their range
                // start as their position.
                Marker(0, it.name.orEmpty(), it.dateCreated?.time ?: 0L, it.dateModified?.time ?: 0L, ColorTag.fromName(it.color), it.timeRange.start.milliseconds)
            },
        )
    }

    // The steps of the lost first-commit mapper that its suspend frames in app.mapping2 name (ApplyStreamContinuation,
    // ClipImportContinuation …); the last suspend frame LumaProjectStore's are this class's (DependencyProviderFactory 0).

    /** The effects [callback] makes of [stream]'s archive effects over the clip's [startTimeMs]..[endTimeMs] from [startLocalTimeMs]. */
    suspend fun applyStream(
        stream: LumaProjectStream, startTimeMs: Long, endTimeMs: Long, startLocalTimeMs: Long, assetId: String, fps: FrameRateType,
        callback: (String, LumaProjectEffect, Long, Long, FrameRateType) -> Effect?,
    ): List<Effect> = stream.effects.mapNotNull { callback(assetId, it, startTimeMs - startLocalTimeMs, endTimeMs - startLocalTimeMs, fps) }

    /**
     * The asset of archive [clip] on track [trackIndex], its media looked up by [mediaLookup] (folder, asset id, extractor),
     * placed at [startMs] plus [timeOffsetMs]; kept in [clipCache] by clip id.
     */
    suspend fun importClip(
        trackIndex: Int, clip: LumaProjectClip, frameRate: FrameRateType, startMs: Long, timeOffsetMs: Long, rootFolder: String,
        titleFiles: Map<String, String>, markers: List<AssetMarker>, clipCache: HashMap<String, MediaAsset>,
        extractorType: com.pelnodor.luma.domain.entity.DomainExtractorType?,
        mediaLookup: (String, String, com.pelnodor.luma.domain.entity.DomainExtractorType?) -> MediaInfo?,
    ): MediaAsset? = toAsset(clip, mediaLookup(rootFolder, clip.attributes.assetId, extractorType), frameRate, titleFiles, markers)?.also {
        // The start found by toAsset is replaced by startMs plus timeOffsetMs. A start of 2000
        // with an offset of 500 places the clip at 2500 ms, whatever the archive clip's own track
        // start was.
        it.origStartPosition = startMs + timeOffsetMs
        // Only clips whose media was found are cached, keyed by the archive clip id, and a second
        // clip with the same id replaces the first. Transitions are not linked here.
        clipCache[clip.clipId] = it
    }

    /**
     * The archive clip of [asset] (its source [src] written as [exportFiles] maps it, the entry noted in [mediaMap],
     * its markers in [assetMarkers]) in a [frame] at [fps], with its [titleFiles].
     */
    suspend fun archive(
        asset: MediaAsset, fps: FrameRateType, src: String?, titleFiles: List<LumaProjectTitle.TitleFile>, exportFiles: Map<String, String>,
        frame: GCSize, mediaMap: MutableMap<String, String>, assetMarkers: MutableMap<String, List<LumaProjectMarker>>,
    ): LumaProjectClip {
        // Applies the same entry-name and asset-id rule as toLumaProject, but writes into the
        // caller's maps, so calls for many clips can fill one archive's media map and asset
        // markers.
        val entryName = src?.let { exportFiles[it] }?.let { Uri.parse(it).lastPathSegment }
        val assetId = entryName ?: src ?: asset.id.toString()
        if (entryName != null) mediaMap[entryName] = assetId
        // As in toLumaProject, a later clip sharing this asset id replaces the marker list stored
        // for it.
        asset.assetMarkerList?.takeIf { it.isNotEmpty() }?.let { list -> assetMarkers[assetId] = list.map {
            LumaProjectMarker(it.id.toString(), LumaProjectMarker.TYPE_MARKER, Date(it.dateCreated), Date(it.dateModified), CMTime.create(1L, fps),
                CMTimeRange(time(it.position, fps), CMTime(0L, CMTime.create(1L, fps).timescale)), it.name, "", it.colorTag.name, false, null, null, null, null, null)
        } }
        // The clip itself comes from the same toClip helper that toLumaProject uses, so both
        // export paths write the same clip for the same asset.
        return toClip(asset, assetId, entryName.orEmpty(), fps, frame, titleFiles)
    }

    /** [clip] placed at [startMs] for [durationMs], its media from [offsetMs], named [name] (its own name when null). */
    suspend fun processClip(
        clip: LumaProjectClip, fps: FrameRateType, startMs: Long, offsetMs: Long, durationMs: Long, trackIndex: Int, name: String?,
    ): LumaProjectClip = clip.copy(
        trackStart = time(startMs, fps), trackDuration = time(durationMs, fps), title = name ?: clip.title,
        streams = clip.streams.map { it.copy(sourceStart = time(offsetMs, fps)) },
    )

    /** The archive key frames of [effect] under [name], from [startMs] at [timeScale]. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun createEffectKeyFrames(
        name: String, effect: com.pelnodor.luma.domain.entity.base.BaseEffectAsset<*>, fps: FrameRateType, startMs: Long, timeScale: Float,
    ): List<LumaProjectEffect> = presetEffects(name, listOf(effect), startMs.toInt(), timeScale)

    /** What [keyFrame] makes of each of [segments] (named [name]) over [startMs]..[endMs] in steps of [stepMs]. */
    suspend fun <S, K> buildKeyFrames(
        segments: List<S>, startMs: Long, endMs: Long, stepMs: Long, name: String, keyFrame: (String, S, Long, Long, Long) -> K?,
    ): List<K> = segments.mapNotNull { keyFrame(name, it, startMs, endMs, stepMs) }

    /** The video effect restored from a clip's archive [effects] ([name]'s) over [durationMs], their times scaled by [ratio]. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun restore(name: String, fps: FrameRateType, effects: List<LumaProjectEffect>, durationMs: Long, ratio: Float): Effect.Video =
        Effect.Video(presetAssets(effects, com.pelnodor.luma.domain.entity.filters.video.VideoFilter::class.java, durationMs, 0) { start, end, from, to ->
            com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset(false, false, (start * ratio).toLong(), (end * ratio).toLong(),
                (start * ratio).toLong(), (end * ratio).toLong(), from, to)
        })

    /** [asset] as the project at [fps] loads it, named [assetName]. */
    suspend fun loadMediaAsset(asset: MediaAsset, assetName: String, fps: FrameRateType): MediaAsset =
        asset.apply { name = assetName; projectFrameRate = fps }

    /** The project restored from archive [project] without its media (see [toProject]), named [title]; [progress] is its start share. */
    suspend fun importProject(project: LumaProject, progress: Float, title: String): Project =
        toProject(project, emptyMap(), emptyMap()) { _, _ -> }.copy(name = title)

    /** The archive model of [project] (see [toLumaProject]). */
    suspend fun saveProject(project: Project, exportFiles: Map<String, String>, titleAssets: Map<Int, List<LumaProjectTitle.TitleFile>>): LumaProject =
        toLumaProject(project, exportFiles, titleAssets)

    /** The track restored from archive [track] (as [toProject] does each), its clips kept in [clipCache]; [onProgress] gets each clip. */
    suspend fun importTrack(
        track: LumaProjectTrack, mediaInfos: Map<String, MediaInfo?>, fps: FrameRateType, titleFiles: Map<String, String>,
        assetMarkers: Map<String, List<LumaProjectMarker>>, clipCache: HashMap<String, MediaAsset>, onProgress: (Int, Int, String) -> Unit,
    ): LumaTrack = LumaTrack(
        level = track.trackOffset,
        name = track.title,
        assetList = track.clips.mapIndexedNotNull { index, clip ->
            onProgress(index + 1, track.clips.size, track.title)
            // Unlike toProject, progress here counts clips, not tracks: a track of four clips
            // reports 1, 2, 3 and 4 of 4 with the track title. An empty track reports nothing.
            toAsset(clip, mediaInfos[clip.attributes.assetId] ?: mediaInfos[clip.clipId], fps, titleFiles,
                assetMarkers[clip.attributes.assetId].orEmpty().map {
                    // Markers are read from the map the caller passes, not from a project, and are
                    // restored with id 0 at their range start. Each restored asset is cached by
                    // archive clip id, and transitions are left unlinked.
                    AssetMarker(0, it.name.orEmpty(), it.dateCreated?.time ?: 0L, it.dateModified?.time ?: 0L, ColorTag.fromName(it.color), it.timeRange.start.milliseconds)
                })?.also { clipCache[clip.clipId] = it }
        },
        canLink = track.trackOffset != 0 || track.editType == LumaProjectTrackEditType.INSERT,
        isLocked = track.locked,
        isHidden = track.hidden,
        isMuted = track.isMuted(),
        volume = track.getVolume(),
    )

    /** The archive track of [track] at [visualIndex] (as [toLumaProject] writes each), titled [title] (its name when null). */
    suspend fun importTrack(
        visualIndex: Int, track: LumaTrack, fps: FrameRateType, frame: GCSize, exportFiles: Map<String, String>,
        titleAssets: Map<Int, List<LumaProjectTitle.TitleFile>>, mediaMap: MutableMap<String, String>,
        assetMarkers: MutableMap<String, List<LumaProjectMarker>>, title: String?,
    ): LumaProjectTrack = LumaProjectTrack(
        trackID = track.id.toString(),
        trackOffset = track.level,
        visualIndex = visualIndex,
        flags = 0,
        trackType = if (track.level < 0) LumaProjectTrackType.AUDIO else LumaProjectTrackType.VIDEO,
        editType = if (track.editMode == LumaTrack.EditMode.INSERT) LumaProjectTrackEditType.INSERT else LumaProjectTrackEditType.OVERWRITE,
        duration = time(track.assetList.maxOfOrNull { it.endPosition } ?: 0L, fps),
        stepTime = CMTime.create(1L, fps),
        isAnchorTrack = track.level == 0,
        audioPitchAlgorithm = "",
        trackVolume = LumaProject.getVolumedBToJson(track.volume, track.isMuted),
        colorTag = "",
        languageCode = "",
        clips = track.assetList.map { archive(it, fps, it.assetSrcOrNull, titleAssets[it.id].orEmpty(), exportFiles, frame, mediaMap, assetMarkers) },
        title = title ?: track.name,
        hidden = track.isHidden,
        locked = track.isLocked,
        attributes = LumaProjectTrack.Attributes(""),
    )

    /**
     * Milliseconds become a whole frame count at the given rate, truncated toward zero. At a rate
     * of 30, 1000 ms gives 30 frames, while 40 ms gives 1.2, stored as 1, so any time below one
     * frame is dropped.
     */
    private fun time(ms: Long, fps: FrameRateType): CMTime =
        CMTime.create((ms * fps.frameRate / 1000f).toLong(), fps)

    /**
     * Builds an archive clip with exactly one stream, which carries all its effects and holds its
     * motion as stream attributes. Asset kinds other than video, audio and image get asset type
     * -1.
     */
    private fun toClip(
        asset: MediaAsset, assetId: String, fileName: String, fps: FrameRateType, frame: GCSize, titleFiles: List<LumaProjectTitle.TitleFile>,
    ): LumaProjectClip {
        val assetType = when (asset) {
            is MediaAsset.Video -> LumaProjectClip.VIDEO_ASSET
            is MediaAsset.Audio -> LumaProjectClip.AUDIO_ASSET
            is MediaAsset.Image -> LumaProjectClip.PHOTO_ASSET
            else -> -1
        }
        // Only video and image assets have a natural size; audio, blank, title and transition
        // clips are written as 0 by 0.
        val size = when (asset) {
            is MediaAsset.Video -> GCSize(asset.assetWidth, asset.assetHeight)
            is MediaAsset.Image -> GCSize(asset.assetWidth, asset.assetHeight)
            else -> GCSize(0, 0)
        }
        // The track duration is the trimmed length, the trim point minus the offset: an offset of
        // 1000 and a trim of 4000 give 3000 ms. The stream's source start holds the offset, and
        // maxDuration holds the full media length. A transition's type ORs its outgoing and
        // incoming sides, and flag 0x200 is set only when the asset has audio.
        return LumaProjectClip(
            clipId = asset.id.toString(),
            trackStart = time(asset.origStartPosition, fps),
            trackDuration = time(asset.origTrimPosition - asset.origOffset, fps),
            assetType = assetType,
            maxDuration = time(asset.origDuration, fps),
            assetIsBlank = asset is MediaAsset.Blank,
            flags = if (asset.hasAudio) 0x200 else 0,
            transitionType = (asset as? MediaAsset.Transition)?.let {
                (if (it.clipAAttrs != null) LumaProjectTransitionType.OUTGOING else 0) or (if (it.clipBAttrs != null) LumaProjectTransitionType.INCOMING else 0)
            } ?: LumaProjectTransitionType.NONE,
            subComp = null,
            assetUrl = asset.assetSrcOrNull,
            reversed = (asset as? MediaAsset.Video)?.isReversedToggleState ?: (asset as? MediaAsset.Audio)?.isReversedToggleState ?: false,
            title = asset.name,
            colorTag = asset.colorTag.name,
            hasNotes = asset.notes.isNotEmpty(),
            attributes = LumaProjectClip.Attributes(
                assetId = assetId,
                sourceLocationName = "",
                sourceObjectId = "",
                title = asset.name,
                colorTag = asset.colorTag.name,
                notes = asset.notes,
                videoBitrate = ((asset as? MediaAsset.Video)?.videoBitrate ?: 0).toLong(),
                audioSampleRate = ((asset as? MediaAsset.Audio)?.sampleRateHz ?: (asset as? MediaAsset.Video)?.sampleRateHz ?: 0).toLong(),
                flags = 0,
                originalFilename = fileName,
                naturalSize = size,
            ),
            selected = asset.isSelected,
            localStatus = 0,
            assetFlags = 0,
            shortMediaA = false,
            shortMediaB = false,
            useVideoTrackID = 0,
            useAudioTrackID = 0,
            streams = listOf(
                LumaProjectStream(
                    streamId = asset.id.toString(),
                    mediaType = assetType,
                    assetTrackId = 0,
                    audioFormatId = "",
                    sourceStart = time(asset.origOffset, fps),
                    sourceSpeed = 1f,
                    originalStepTime = CMTime.create(1L, fps),
                    effects = presetEffects(asset.id.toString(), asset.effectList.flatMap {
                        (it as? Effect.Video)?.assets ?: (it as? Effect.Audio)?.assets
                            ?: (it as? Effect.Transformation)?.assets?.filter { a -> a.startEffect is VeldaDex.SizePosition }?.take(1).orEmpty()
                    }, 0, 1f) + listOfNotNull((asset as? MediaAsset.Transition)?.transitionEffect?.let {
                        // Stream effects are all video and audio effect assets, plus, from motion,
                        // only the first asset whose start effect is a size/position, so import
                        // can recover its type. A transition appends its own effect last. Import
                        // takes the first stream effect that TransitionEffect.from recognises,
                        // falling back to a cross dissolve.
                        LumaProjectEffect(ParmValues(), true, it.name, it.javaClass.name, it.internalId)
                    }),
                    attributes = asset.effectList.filterIsInstance<Effect.Transformation>().firstOrNull()?.let { motion ->
                        // The clip's flip/rotate, fit and blend mode join its values as the pane's save as preset adds them.
                        val global = motion.globalTransformation
                        // Only motion assets that are not effect points give values. Effect points
                        // become keyframe schemes at their start's share of origDuration. Fit
                        // mode, blend at full opacity and flip/rotate are appended with id -1, and
                        // import moves them back out into the global transformation.
                        motionMapper.streamAttributes(VeldaDex.UserFilter(0, -1, "", motion.assets.filter { !it.isEffectPoint }.mapNotNull { it.startEffect } +
                            listOf(VeldaDex.FitMode(-1, global.fitModeType), VeldaDex.Blending(-1, global.blendModeType, 100f),
                                VeldaDex.FlipRotate(-1, FlipRotateType.FlipRotate, global.isHorizontalFlipEnabled, global.rotateMode)),
                            motionMapper.mapFromAssets(asset.origDuration, motion.assets)), asset.origDuration, fps)
                    } ?: StreamAttributes(),
                )
            ),
            runtimeTitle = (asset as? MediaAsset.Title)?.let { title ->
                LumaProjectTitle(frame, title.titleModel.titleLayers.map { mapTitleLayer(it, frame) }, titleFiles)
            },
            anchorToClipId = null,
            anchorToSourceTime = CMTime(0L, CMTime.create(1L, fps).timescale),
            anchorFromClipIds = emptyList(),
        )
    }

    /**
     * Returns null, dropping the clip, when a media clip lacks info of the matching kind. Titles,
     * transitions and blanks need no info and are tested first, in that order, so a clip with both
     * a runtime title and a transition type becomes a title.
     */
    private fun toAsset(clip: LumaProjectClip, info: MediaInfo?, fps: FrameRateType, titleFiles: Map<String, String>, markers: List<AssetMarker>): MediaAsset? {
        val start = clip.trackStart.milliseconds
        val length = clip.trackDuration.milliseconds
        val offset = clip.streams.firstOrNull()?.sourceStart?.milliseconds ?: 0L
        // With no positive maxDuration, the media length is taken as offset plus clip length: an
        // offset of 1000 and a length of 3000 give 4000.
        val mediaLength = clip.maxDuration.milliseconds.takeIf { it > 0 } ?: (offset + length)
        // A new id is generated, so the archive's clip id is not carried over; callers that need
        // it map it through clipCache.
        val id = MediaAsset.generateId()
        val colorTag = ColorTag.fromName(clip.colorTag.orEmpty())
        val title = clip.runtimeTitle
        val asset: MediaAsset = when {
            title != null -> MediaAsset.Title(id = id, titleModel = TitleModel(0, clip.title,
                title.layers.mapIndexed { index, layer -> titleLayerOf(layer, title.frameSize, titleFiles, index) }, true))
            // Both sides' ClipAttrs start with clip id 0 and the clip's own length. The zip pass
            // in toProject sets the ids, while importClip and importTrack leave them at 0.
            clip.transitionType != LumaProjectTransitionType.NONE -> MediaAsset.Transition(id = id,
                transitionEffect = clip.streams.firstOrNull()?.effects.orEmpty().firstNotNullOfOrNull { TransitionEffect.from(it.effectID) } ?: TransitionEffect.CrossDissolve(),
                clipAAttrs = ClipAttrs(0, length).takeIf { clip.transitionType and LumaProjectTransitionType.OUTGOING != 0 },
                clipBAttrs = ClipAttrs(0, length).takeIf { clip.transitionType and LumaProjectTransitionType.INCOMING != 0 })
            clip.assetIsBlank -> MediaAsset.Blank(id = id)
            // Media clips need info of the matching class, so a video clip given audio-only info
            // is dropped. A height of 0 gives a 16:9 ratio instead of a division by zero.
            clip.assetType == LumaProjectClip.VIDEO_ASSET && info is MediaInfo.VideoAudioMediaInfo -> MediaAsset.Video(
                id = id,
                hasAudio = info.hasAudio,
                videoBitrate = info.bitrate,
                videoRotation = info.videoRotation,
                audioBitrate = info.audioBitrate,
                sampleRateHz = info.sampleRateHz,
                channelCount = info.channelCount,
                audioTrackList = info.audioTrackList,
                pcmEncoding = info.pcmEncoding,
                isFfmpegAudioProhibited = info.isFfmpegAudioProhibited,
                audioExtractorType = info.audioExtractorType,
                videoExtractorType = info.videoExtractorType,
                assetHeight = info.height,
                assetWidth = info.width,
                src = info.uriString,
                creationDateTime = info.created,
                filePath = info.filePath,
                isReversedToggleState = clip.reversed,
                origResolutionSrc = info.uriString,
                origResolutionFilePath = info.filePath,
                origResolutionWidth = info.width,
                origResolutionHeight = info.height,
                origVideoRotation = info.videoRotation,
                origColorStandard = info.colorStandard,
                origColorTransfer = info.colorTransfer,
                ratio = if (info.height != 0) info.width.toFloat() / info.height else 16f / 9f,
                frameRate = info.frameRate,
                keyFrameInterval = info.keyFrameInterval,
                isProxyRequired = false,
                isUnsupportedVideo = info.isUnsupportedVideo,
                videoCodec = info.codec,
                audioCodec = info.audioCodec,
                colorStandard = info.colorStandard,
                colorTransfer = info.colorTransfer,
                fileSize = info.fileSize,
                markerList = markers,
                isFileExist = true,
            )
            // Audio clips take their codec from the info's codec field and keep the archive's
            // reversed flag.
            clip.assetType == LumaProjectClip.AUDIO_ASSET && info is MediaInfo.AudioMediaInfo -> MediaAsset.Audio(
                id = id,
                audioBitrate = info.audioBitrate,
                sampleRateHz = info.sampleRateHz,
                channelCount = info.channelCount,
                audioTrackList = info.audioTrackList,
                pcmEncoding = info.pcmEncoding,
                isFfmpegAudioProhibited = info.isFfmpegAudioProhibited,
                audioExtractorType = info.audioExtractorType,
                src = info.uriString,
                creationDateTime = info.created,
                filePath = info.filePath,
                isReversedToggleState = clip.reversed,
                audioCodec = info.codec,
                fileSize = info.fileSize,
                markerList = markers,
                isFileExist = true,
            )
            // Image clips take no reversed flag or marker list. Their size and ratio come from the
            // info, as for video.
            clip.assetType == LumaProjectClip.PHOTO_ASSET && info is MediaInfo.ImageMediaInfo -> MediaAsset.Image(
                id = id,
                assetHeight = info.height,
                assetWidth = info.width,
                src = info.uriString,
                creationDateTime = info.created,
                filePath = info.filePath,
                ratio = if (info.height != 0) info.width.toFloat() / info.height else 16f / 9f,
                fileSize = info.fileSize,
                isFileExist = true,
            )
            else -> return null
        }
        // These fields are set the same way for every kind of asset once it is built, and the
        // duration starts equal to the full duration.
        return asset.apply {
            name = clip.title
            notes = clip.attributes.notes
            this.colorTag = colorTag
            isSelected = clip.selected
            projectFrameRate = fps
            // Images and blanks have no source media, so their full duration is the clip length
            // and their offset is 0. Other clips keep the media length and offset: an offset of
            // 1000, a length of 3000 and media of 10000 give a trim point of 4000.
            origDuration = if (this is MediaAsset.Image || this is MediaAsset.Blank) length else mediaLength
            duration = origDuration
            origStartPosition = start
            origOffset = if (this is MediaAsset.Image || this is MediaAsset.Blank) 0L else offset
            origTrimPosition = origOffset + length
            val effects = clip.streams.firstOrNull()?.effects.orEmpty()
            // Audio effect assets span the media length, and each asset's two time pairs both take
            // the lambda's first two values.
            val audio = presetAssets(effects, AudioFilter::class.java, mediaLength, 0) { from, to, start, end ->
                AudioFilterAsset(false, false, from, to, from, to, start, end)
            }
            // Only the first size/position effect's type is used, with ResetAll when the stream
            // has none.
            val type = presetAssets(effects, VeldaDex.SizePosition::class.java, origDuration, 0) { _, _, from, _ -> from.type }.firstOrNull()
            // A clip without a stream, or whose stream has no attributes, gets no motion preset,
            // so its global transformation stays at the default.
            val motion = clip.streams.firstOrNull()?.attributes?.let { motionPreset(0, "", it, origDuration, type ?: SizePositionType.ResetAll) }
            // As a user preset is applied in the pane: fit, flip/rotate and blend mode go to the clip's global transformation, the rest to assets.
            val global = motion?.let { it.veldaDexList + it.veldaDexKeyframesScheme.map { k -> k.veldaDex } }.orEmpty().fold(GlobalTransformation()) { g, v ->
                when (v) {
                    is VeldaDex.FitMode -> g.copy(fitModeType = v.type)
                    is VeldaDex.FlipRotate -> g.copy(isHorizontalFlipEnabled = v.isHorizontalFlip, rotateMode = v.rotateMode)
                    is VeldaDex.Blending -> g.copy(blendModeType = v.type)
                    else -> g
                }
            }
            // The values folded into the global transformation are left out of the assets, as are
            // blends at full opacity. Keyframe schemes pass through unfiltered, and the speed
            // factor is 1.
            val motionAssets = motion?.let { m -> motionMapper.mapToAssets(m.veldaDexList.filter { it !is VeldaDex.FitMode && it !is VeldaDex.FlipRotate && (it as? VeldaDex.Blending)?.opacity != 100f },
                m.veldaDexKeyframesScheme, origDuration, fps.frameRate, 1f) }.orEmpty()
            // Each effect kind is added only when it holds something. Video is added when its
            // assets are non-empty, audio when any audio asset exists, and the transformation when
            // it has assets or a non-default global transformation. An imported clip therefore has
            // at most one effect of each kind.
            effectList = listOfNotNull(buildVideoEffect(effects, mediaLength, 0, 0, null) { emptyList() }.takeIf { it.assets.isNotEmpty() },
                Effect.Audio(audio).takeIf { audio.isNotEmpty() }, Effect.Transformation(global, motionAssets).takeIf { motionAssets.isNotEmpty() || global != GlobalTransformation() })
        }
    }

    // members other files call
    /** The archive work's job: cancelled when its scope is found cancelled while it reports progress (PlayerCallbackLambda 0). */
    @JvmField val state: kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job()
}
