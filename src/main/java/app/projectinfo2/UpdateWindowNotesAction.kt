/*
 * Writes newValue as the notes of the item the info window shows. It chooses the repository or
 * helper by windowType in a when block with the same cases as UpdateWindowNameAction. Project and
 * clip notes start from the first emission of the project flow. Media, file and title notes take
 * the first id from the constructor collections, and valsara notes take the current selection. The
 * CoroutineScope overload forwards to the same dispatch, and a missing project, id or selection
 * ends the call with no write.
 */
package app.projectinfo2

import app.media3.UpdateNotesJob
import com.bumptech.glide.s0
import com.pelnodor.luma.domain.entity.CachedTransitionType
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class UpdateWindowNotesAction(
    private val windowType: InfoWindowType,
    private val interactor: ProjectTransitionManager,
    private val newValue: String,
    private val mediaIds: List<String>,
    private val fileIds: List<String>,
    private val clipId: Int,
    private val windowIds: Set<Int>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** Runs [invoke] as a coroutine block (the player view model passes it to withContext). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (windowType) {
            InfoWindowType.Project -> {
                val project = interactor.lumaProjectRepository.getProjectFlow().first() ?: return
                // The project taken from the flow gets the notes directly, without a deep copy,
                // and that same object is passed to s0.
                project.notes = newValue
                interactor.lumaProjectRepository.s0(project, isFinal = true, tag = "ProjectInfoInteractor::updateSelectedWindowNotes")
            }

            InfoWindowType.Clip -> {
                val project = interactor.lumaProjectRepository.getProjectFlow().first() ?: return
                // The clip branch works on a deep copy, whose track list is replaced by the one
                // applyChanges returns.
                val copyProject = project.deepCopy()
                val event = copyProject.trackList
                // The track list is rebuilt with the new notes applied
                val updatedTracks = interactor.applyChanges(tracks = event, note = newValue)
                copyProject.trackList = updatedTracks
                interactor.lumaProjectRepository.s0(
                    copyProject, isFinal = true,
                    tag = "ProjectInfoInteractor::updateSelectedWindowNotes"
                )
            }

            InfoWindowType.Media -> {
                // Only the first media id is used, and an empty list ends the call.
                val mediaId = mediaIds.firstOrNull() ?: return
                interactor.mediaLibraryRepository.updateMediaNotes(mediaId, newValue)
            }

            InfoWindowType.Files -> {
                val fileId = fileIds.firstOrNull() ?: return
                // UpdateNotesJob runs on the IO dispatcher, and the call waits for run() to
                // finish.
                withContext(Dispatchers.IO) {
                    UpdateNotesJob(
                        interactor.filesSourceRepository,
                        fileId,
                        newValue
                    ).run()
                }
            }

            InfoWindowType.Valsara -> {
                // With no valsara selected, nothing is updated.
                val selected = interactor.storyblocksRepository.getSelectedValsaraFlow().first() ?: return
                interactor.storyblocksRepository.updateNotes(
                    selected.valsaraId,
                    newValue
                )
            }

            InfoWindowType.Transition -> {
                // Transition notes are keyed by clipId and are always saved with the Media
                // transition type.
                interactor.saveTransitionNotes(clipId, newValue, CachedTransitionType.Media)
            }

            InfoWindowType.Title -> {
                // The first id in the set's iteration order gets the notes, and an empty set ends
                // the call.
                val titleId = windowIds.firstOrNull() ?: return
                interactor.titlesRepository.updateNotes(
                    titleId,
                    newValue
                )
            }

            else -> {

            }

        }
    }


}
