/*
 * Renames a marker and saves it with a fresh update time, then reloads the project's markers and
 * refreshes the project state defaults. The position is not updated.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.markers.Marker
import java.util.Date

class SetMarkerNameJob(
    private val name: String,
    private val viewModel: PlayerViewModel,
    private val project: Project,
    private val marker: Marker,
) {
    suspend fun run() {
        // An empty name falls back to the marker's time label
        val markerName = if (name.isEmpty()) {
            // The label is computed from the marker's position and the view model's frame rate.
            offsetToTimeLabel(viewModel.frameRate, marker.position)
        } else {
            name
        }
        viewModel.apply {
            markersRepo.updateMarker(project.id, marker.copy(displayedName = markerName, updatedAt = Date().time))
            // The marker list is reloaded after the write, so the state receives the full list
            // rather than only the renamed marker.
            val markers = markersRepo.getLumaMarkers(project.id)
            projectInteractor.updateProjectStateDefaults(
                markers = markers,
                callTracker = "PlayerViewModel::setMarkerName",
                updatePosition = false,
            )
        }
    }
}
