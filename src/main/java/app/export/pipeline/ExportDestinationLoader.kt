/*
 * Builds the two export window states for one export type from the repository's destinations. The
 * add/edit state splits them into available and in-use item lists, while the export state keeps
 * only in-use destinations. Each load fetches again from the repository and sorts by position, and
 * ties keep repository order because sortedBy is stable.
 */
package app.export.pipeline

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.editsource.toItem
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import domain.ExportDestinationRepository

class ExportDestinationLoader(
    private val destinationRepo: ExportDestinationRepository,
) {
    /** The repository the destinations come from; the add/edit window writes through it. */
    val repository: ExportDestinationRepository get() = destinationRepo

    suspend fun loadAddEditDestinations(type: ExportType): ExportWindowState {
        // A single fetch feeds both lists, so they come from the same result.
        val exportDestinations = destinationRepo.getExportDestinations(type)

        val availableDestinations = exportDestinations
            .filter { it.location == SourceLocation.Available }
            .sortedBy { it.position }
            .map { it.toItem() }

        // Entries whose location is neither Available nor InUse appear in neither list.
        val inUseDestinations = exportDestinations
            .filter { it.location == SourceLocation.InUse }
            .sortedBy { it.position }
            .map { it.toItem() }

        return ExportWindowState.AddEditDestinationsOpen(
            availableItems = availableDestinations,
            inUseItems = inUseDestinations,
            exportType = type,
        )
    }

    suspend fun loadExportDestinations(type: ExportType): ExportWindowState {
        // In-use destinations are passed on as they are, without the toItem mapping the add/edit
        // lists use.
        val exportDestinations = destinationRepo.getExportDestinations(type)
            .filter { it.location == SourceLocation.InUse }
            .sortedBy { it.position }

        return ExportWindowState.ExportDestinationsOpen(
            destinations = exportDestinations,
            exportType = type,
        )
    }
}
