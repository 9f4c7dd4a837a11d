package app.playback2

import com.pelnodor.luma.domain.entity.project.color.ColorTagState
import app.media3.LumaProjectRepo

/**
 * Saves the colour tag of [colorTagState] for its selected project,
 * if a project is selected.
 */
class ColorTagUpdater(
    private val colorTagState: ColorTagState,
    private val repository: ProjectMaintenanceUseCase,
) {

    /**
     * The cast below throws if lumaProjectRepo is not a LumaProjectRepo.
     */
    suspend fun update() {
        // With no selected project nothing is saved and no error is raised.
        val id = colorTagState.getSelectedProjectId() ?: return
        (repository.lumaProjectRepo as LumaProjectRepo).setProjectColorTag(
            projectId = id,
            colorTag = colorTagState.colorTag,
        )
    }
}
