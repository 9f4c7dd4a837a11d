/*
 * Loads the given project's thumbnail through loadProjectThumbnail, then suspends for 10
 * milliseconds before returning.
 */
package app.project

import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.delay

class ProjectOpener(
    private val viewModel: ProjectViewModel,
    private val project: Project
) {

    suspend operator fun invoke() {
        loadProjectThumbnail(viewModel, project)
        delay(10)
    }
}
