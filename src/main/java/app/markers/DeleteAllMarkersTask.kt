package app.markers

import app.player4.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * deleteAllMarkers of the player (the delete-all-markers window of PlayerFragment, ViewModelActionReference 28):
 * the open project's markers are deleted from the database and the project state gets an empty marker list,
 * as SetMarkerNameJob writes and republishes a renamed one.
 */
class DeleteAllMarkersTask(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: PlayerViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val project = viewModel.getProject() ?: return
        viewModel.markersRepo.markersDao.deleteProjectMarkers(project.id)
        viewModel.projectInteractor.updateProjectStateDefaults(
            markers = emptyList(),
            callTracker = "PlayerViewModel::deleteAllMarkers",
            updatePosition = false,
        )
    }
}
