/*
 * Renames whatever item the info window shows. It picks the target by windowType and writes
 * newValue through the repository or helper on the interactor that owns that kind of item. The
 * CoroutineScope overload forwards to the same when dispatch. Project and clip renames read the
 * current project from the first emission of the project flow and work on a deep copy. The other
 * kinds need only an id from the constructor collections or the current selection.
 */
package app.projectinfo2

import app.repository.renameBackupProject
import app.media3.FileNameUpdater
import com.bumptech.glide.s0
import com.pelnodor.luma.domain.entity.CachedTransitionType
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class UpdateWindowNameAction(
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

    /**
     * Branches that need a project, an id or a selection return silently when it is absent, and no
     * branch reports whether anything changed.
     */
    suspend operator fun invoke() {
        when (windowType) {
            InfoWindowType.Project -> {
                // Only one value is taken from the project flow, and a null project ends the call
                // before any write.
                val project = interactor.lumaProjectRepository.getProjectFlow().first() ?: return
                // This check runs before anything is written, so a refused name leaves both the
                // backup and the project unchanged.
                if (interactor.isRefusedProjectName(newValue)) return
                // The backup is renamed first, with the name from the original project, which the
                // copy below never alters, so it still holds the old name.
                interactor.backupProjectRepository.renameBackupProject(project.id, project.name, newValue)
                val copyProject = project.deepCopy()
                copyProject.name = newValue
                // Both the id-keyed rename and the copy passed to s0 carry newValue.
                interactor.lumaProjectRepository.renameProject(copyProject.id, newValue)
                interactor.lumaProjectRepository.s0(copyProject, tag = "Update Project Name")
            }

            InfoWindowType.Clip -> {
                val project = interactor.lumaProjectRepository.getProjectFlow().first() ?: return
                val copyProject = project.deepCopy()
                val event = copyProject.trackList
                // The track list is rebuilt with the new name applied
                val updatedTracks = interactor.applyChanges(tracks = event, name = newValue)
                // The rebuilt list replaces the copy's tracks before the copy goes to s0 with
                // isFinal set.
                copyProject.trackList = updatedTracks
                interactor.lumaProjectRepository.s0(
                    copyProject, isFinal = true,
                    tag = "ProjectInfoInteractor::updateSelectedWindowName"
                )
            }

            InfoWindowType.Media -> {
                // Only the first media id is used, and an empty list means nothing is renamed.
                val mediaId = mediaIds.firstOrNull() ?: return
                interactor.mediaLibraryRepository.updateMediaTitle(mediaId, newValue)
            }

            InfoWindowType.Files -> {
                val fileId = fileIds.firstOrNull() ?: return
                // The file rename runs on the IO dispatcher, and this call suspends until run()
                // returns.
                withContext(Dispatchers.IO) {
                    FileNameUpdater(
                        interactor.filesSourceRepository,
                        fileId,
                        newValue
                    ).run()
                }
            }

            InfoWindowType.Valsara -> {
                // With no valsara selected, nothing is renamed.
                val selected = interactor.storyblocksRepository.getSelectedValsaraFlow().first() ?: return
                interactor.storyblocksRepository.updateName(
                    selected.valsaraId,
                    newValue
                )
            }

            InfoWindowType.Transition -> {
                // clipId selects the transition, and the type passed is always
                // CachedTransitionType.Media.
                interactor.updateTransitionName(clipId, newValue, CachedTransitionType.Media)
            }

            InfoWindowType.Title -> {
                // The first id in the set's iteration order is the one renamed, and an empty set
                // ends the call.
                val titleId = windowIds.firstOrNull() ?: return
                interactor.titlesRepository.renameTitle(
                    titleId,
                    newValue
                )
            }

            else -> {

            }

        }
    }


}
