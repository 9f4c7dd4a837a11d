/*
 * Passes the project and bitmap straight to updateProjectThumbnail, adding nothing.
 */
package app.project

import android.graphics.Bitmap
import com.pelnodor.luma.domain.entity.Project

suspend fun ProjectViewModel.saveProjectBitmap(project: Project, bitmap: Bitmap) {
    updateProjectThumbnail(project, bitmap)
}
