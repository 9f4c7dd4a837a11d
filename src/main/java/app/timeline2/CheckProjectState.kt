package app.timeline2

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

/**
 * Keeps a project's timeline consistent (ProjectTimelineEditor): fixes clip, effect and transition
 * errors, takes the first video's format for the project, and lines clip positions up.
 */
interface CheckProjectState {
    fun fixProjectErrors(project: Project, deleteEmptySpace: Boolean, correctTrackLevel: Boolean): Boolean

    fun applyVideoFormat(project: Project, videoAsset: MediaAsset.Video?): Project

    fun syncClipPositions(project: Project)
}
