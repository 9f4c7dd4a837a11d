/*
 * Saves a project's color tag by id through the project DAO.
 */
package app.sync

import com.pelnodor.luma.domain.entity.project.color.ColorTag

suspend fun setProjectColor(repository: AppDatabase, projectId: Long, color: ColorTag) {
    repository.getLumaProjectDao().setProjectColor(projectId, color)
}
