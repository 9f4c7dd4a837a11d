/*
 * Reads the stored aspect-ratio id, maps it through AspectRatioType.fromId, and publishes a view
 * state carrying that aspect with the project set to null.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.AspectRatioType
import kotlinx.coroutines.flow.first

class AspectRatioUpdateJob(private val editor: EditorViewModel) {
    suspend operator fun invoke() {
        val aspectRatioId = editor.helpAndSettingsRepo.getAspectRatioIdFlow().first()
        val aspectRatio = AspectRatioType.fromId(aspectRatioId).aspect
        editor.setViewState(currentState(editor).copy(project = null, aspectRatio = aspectRatio))
    }
}
