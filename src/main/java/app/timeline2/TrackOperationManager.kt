package app.timeline2

import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project

/** The track operations the editors call on the project's tracks; TrackEditor2 is the one in use. */
interface TrackOperationManager {
    fun normalizeTrackLevels(project: Project): Boolean

    fun resolveOverlaps(
        project: Project,
        shouldKeepLast: Boolean,
        recalculateLinks: Boolean,
    )

    /** Moves the clips of [track] from [position] on by [offset], with their linked clips. */
    fun shiftAssets(project: Project, track: LumaTrack, position: Long, offset: Long)

    /** After a drop: empty tracks outside the used levels go (Project.deleteOrAddEmptyTracks); true when tracks changed. */
    fun deleteOuterEmptyTracks(project: Project, playHeadSec: Double?): Boolean = project.deleteOrAddEmptyTracks()
}
