/*
 * Runs the missing-media check on the IO dispatcher, then hands its result to the callback back in
 * the caller's own coroutine context.
 */
package app.project

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.warning.MissingMediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProjectViewModel.notifyMissingMedia(
    showMissingMedia: (MissingMediaType) -> Unit,
    tempProject: Project,
) {
    val missingMediaType = withContext(Dispatchers.IO) {
        checkMissingMediaType(tempProject)
    }
    showMissingMedia(missingMediaType)
}
