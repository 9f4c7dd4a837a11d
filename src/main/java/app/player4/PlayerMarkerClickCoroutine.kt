/*
 * Toggles a marker after a player click. With no marker selected, it adds a white marker at the
 * current position. Otherwise it deletes the marker returned by findNearestMarker. Both branches
 * write through the markers DAO, reload the project's markers from the repository and push them to
 * the project interactor without forcing.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class PlayerMarkerClickCoroutine(
    private val viewModel: PlayerViewModel,
    private val project: Project,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedMarker: Marker? = viewModel.state.selectedMarker
        val markersRepository = viewModel.markersRepository
        if (selectedMarker == null) {
            // No marker selected: add a new one at the current position
            val marker = Marker(
                0,
                "",
                Date().time,
                Date().time,
                ColorTag.White,
                viewModel.getCurrentPosition()
            )
            // The whole state list plus the new marker is mapped and inserted, so existing markers
            // are written again along with the new one.
            val markerList = viewModel.state.markerList.toMutableList()
            markerList.add(marker)
            val projectId = project.id
            val entities = markersRepository.markerMapper.toEntities(projectId, markerList)
            markersRepository.markersDao.insertMarkers(entities)
            // Markers are read back after the write, so the project receives the stored list
            // rather than the local copy.
            val markers = markersRepository.getMarkers(project.id)
            viewModel.projectInteractor.updateProject(
                markers = markers,
                source = "PlayerViewModel::onMarkerClicked",
                force = false
            )
            // onDone runs only in the add branch. The delete branch, and the case where no nearest
            // marker is found, return without calling it.
            onDone()
            return
        }
        // A marker is selected: remove the nearest one, if any
        val nearestMarker = viewModel.findNearestMarker() ?: return
        markersRepository.markersDao.deleteMarker(nearestMarker.id)
        val markers = markersRepository.getMarkers(project.id)
        viewModel.projectInteractor.updateProject(
            markers = markers,
            source = "PlayerViewModel::onMarkerClicked",
            force = false
        )
    }
}
