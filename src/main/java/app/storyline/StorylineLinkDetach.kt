package app.storyline

import app.timeline2.TrackAssetEditor
import app.timeline2.TrackEditor
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

/**
 * The link button's change (LinkSelectedClipTask, StorylineClickListener 14): the selected clips' link state
 * toggles as the project's own rule sets it (Project.toggleLinkSelectedAssets), and the project is handed on.
 */
class LinkSelectedClipAction : suspend (Project) -> Project {
    override suspend fun invoke(project: Project): Project = project.apply { toggleLinkSelectedAssets() }
}

/** The edition whose track levels the storyline's edits keep to (the insert engine's own AppVersion). */
val TrackEditor.appVersion: AppVersion get() = (this as TrackAssetEditor).appVersion

/**
 * The detach-audio button's change (DetachAudioContinuation): the sound of each selected video clip becomes an
 * audio clip of the same file, place and trim, linked to the video, on the first audio track (level -1 down to the
 * edition's lowest) that is free over that time; the video keeps its picture and no longer plays the sound.
 */
object AudioDetacher {

    fun detachAudioOnSelectedAssets(project: Project, appVersion: AppVersion, viewModel: StoryLineViewModel): Project {
        val videos = project.trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Video>()
            .filter { it.isSelected && it.hasAudio }
        for (video in videos) {
            val level = (-1 downTo appVersion.maxAudioTracLevel).firstOrNull { level ->
                project.trackList.firstOrNull { it.level == level }?.assetList.orEmpty()
                    .none { it.startPosition < video.endPosition && it.endPosition > video.startPosition }
            } ?: continue
            val audio = MediaAsset.Audio(
                id = MediaAsset.generateId(), name = video.name, colorTag = video.colorTag, hasAudio = true,
                origDuration = video.origDuration, duration = video.duration, origStartPosition = video.origStartPosition,
                origOffset = video.origOffset, origTrimPosition = video.origTrimPosition, canLinked = true,
                linkToAssetId = video.id, audioOscillogram = video.audioOscillogram, projectFrameRate = video.projectFrameRate,
                audioBitrate = video.audioBitrate, sampleRateHz = video.sampleRateHz, channelCount = video.channelCount,
                audioTrackList = video.audioTrackList, pcmEncoding = video.pcmEncoding,
                isFfmpegAudioProhibited = video.isFfmpegAudioProhibited, audioExtractorType = video.audioExtractorType,
                src = video.src, creationDateTime = video.creationDateTime, filePath = video.filePath,
                audioCodec = video.audioCodec, fileSize = video.fileSize, markerList = video.markerList,
                isFileExist = video.isFileExist,
            )
            video.hasAudio = false
            val track = project.trackList.firstOrNull { it.level == level }
            if (track != null) {
                track.assetList = (track.assetList + audio).sortedBy { it.startPosition }
            } else {
                project.trackList = project.trackList + LumaTrack(level = level, assetList = listOf(audio))
            }
        }
        return project
    }
}
