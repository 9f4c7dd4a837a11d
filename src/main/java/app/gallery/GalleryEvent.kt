package app.gallery

import com.pelnodor.luma.domain.entity.MediaAsset

/** A one-shot event the gallery view model sends to its fragment (e.g. [ShowTitlePreview]). */
interface GalleryEvent {
    /** Asks the storyline to check the project state (sent while nothing is previewed). */
    object CheckProjectState : GalleryEvent

    /** Opens the selected-media window at the touch point [x], [y]. */
    class ShowSelectedMedia(val x: Int, val y: Int) : GalleryEvent

    /** Opens the system folder picker for a media folder. */
    object OpenMediaFolder : GalleryEvent

    /** Previews the transition [transitionId]. */
    class ShowTransitionPreview(val transitionId: Int) : GalleryEvent

    /** Previews [video] with its clip [segments]. */
    class ShowVideoPreview(val video: MediaAsset.Video, val segments: List<*>) : GalleryEvent

    /** Previews [audio] with its clip [segments]. */
    class ShowAudioPreview(val audio: MediaAsset.Audio, val segments: List<*>) : GalleryEvent

    /** Clears the preview. */
    object ClearPreview : GalleryEvent

    /** Inserts [media] at the playhead. */
    class InsertMedia(val media: List<MediaAsset>) : GalleryEvent

    /** Overwrites the timeline at the playhead with [media]. */
    class OverwriteMedia(val media: List<MediaAsset>) : GalleryEvent

    /** Appends [media] at the end of the project. */
    class AppendMedia(val media: List<MediaAsset>) : GalleryEvent

    /** Highlights the timeline after media were added. */
    object HighlightTimeline : GalleryEvent

    /** Scrolls the gallery list to [position]. */
    class ScrollToPosition(val position: Int) : GalleryEvent
}
