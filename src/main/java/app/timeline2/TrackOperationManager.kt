package app.timeline2

import com.pelnodor.luma.domain.entity.Project

/** The track operations the editors call on the project's tracks; TrackEditor2 is the one in use. */
interface TrackOperationManager {
    fun normalizeTrackLevels(project: Project): Boolean

    fun resolveOverlaps(
        project: Project,
        shouldKeepLast: Boolean,
        recalculateLinks: Boolean,
    )
}
