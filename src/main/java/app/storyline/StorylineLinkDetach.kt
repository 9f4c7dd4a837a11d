package app.storyline

import app.timeline2.TrackAssetEditor
import app.timeline2.TrackEditor
import app.timeline2.TrackEditor2
import app.timeline2.TrackOperationManager
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.LumaTrackType
import com.pelnodor.luma.domain.entity.Project

/**
 * The link button's change (LinkSelectedClipTask, StorylineClickListener 14): the first-commit ProjectLinkRefresher
 * toggles the selected clips' link state (Project.toggleLinkSelectedAssets) and ties each linked clip to the main
 * track's clip under it (Project.recalculateLinks).
 */
class LinkSelectedClipAction : suspend (Project) -> Project {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(project: Project): Project = (ProjectLinkRefresher(null) as suspend (Project) -> Project)(project)
}

/** The edition whose track levels the storyline's edits keep to (the insert engine's own AppVersion). */
val TrackEditor.appVersion: AppVersion get() = (this as TrackAssetEditor).appVersion

/** The track operations of the track editor (the level rules PlaceSelectedVideosJob keeps to). */
val TrackEditor.trackOperationManager: TrackOperationManager get() = (this as TrackAssetEditor).trackOperationManager

/** The edition's track levels, as PlaceSelectedVideosJob asks the track operations for them. */
val TrackOperationManager.appVersion: AppVersion get() = (this as TrackEditor2).appVersion

/** The track's group (main, video or audio track), by which PlaceSelectedVideosJob orders the tracks it detaches from. */
val LumaTrack.groupType: LumaTrackType get() = getType()

/**
 * The detach-audio button's change (DetachAudioContinuation): PlaceSelectedVideosJob puts a copy of each selected
 * video on an audio-side track, where it plays the sound, and mutes the original. [appVersion] is the edition that
 * job reads from the track operations.
 */
object AudioDetacher {

    @Suppress("UNUSED_PARAMETER")
    suspend fun detachAudioOnSelectedAssets(project: Project, appVersion: AppVersion, viewModel: StoryLineViewModel): Project =
        PlaceSelectedVideosJob(viewModel)(project)
}
