/*
 * Saves a marker's new color tag with a fresh update time. It then reloads all of the project's
 * markers and passes them to the project state defaults, with updatePosition off.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.util.Date

class SetMarkerColorTagJob(
    private val viewModel: PlayerViewModel,
    private val project: Project,
    private val marker: Marker,
    private val colorTag: ColorTag,
) {
    suspend fun run() {
        viewModel.apply {
            markersRepo.updateMarker(project.id, marker.copy(updatedAt = Date().time, customColorTag = colorTag))
            // The marker list is reloaded only after the update returns, because the state update
            // takes the whole list, not the single changed marker.
            val markers = markersRepo.getLumaMarkers(project.id)
            projectInteractor.updateProjectStateDefaults(
                markers = markers,
                callTracker = "PlayerViewModel::setMarkerColorTag",
                updatePosition = false,
            )
        }
    }
}
