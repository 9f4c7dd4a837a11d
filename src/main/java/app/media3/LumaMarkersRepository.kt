package app.media3

import app.cache.MarkerMapper
import com.pelnodor.luma.data.cache.dao.RelationProjectDao
import com.pelnodor.luma.data.cache.model.project.CachedMarker
import com.pelnodor.luma.domain.entity.markers.Marker

/** A project's markers, as the project state holds them. */
typealias LumaMarkers = List<Marker>

class LumaMarkersRepository(
    private val lumaMarkersMapper: MarkerMapper,
    private val projectDao: RelationProjectDao,
) {

    /**
     * Reads the project's cached marker list from the DAO and maps it to LumaMarkers.
     */
    suspend fun getLumaMarkers(projectId: Long): LumaMarkers {
        val markers = projectDao.getCachedMarkerList(projectId)
        return lumaMarkersMapper.toMarkers(markers)
    }

    /** The mapper and the DAO under the names the player's marker jobs read. */
    val markerMapper: MarkerMapper get() = lumaMarkersMapper

    val markersDao: RelationProjectDao get() = projectDao

    /** [getLumaMarkers] under the name the player's marker click job calls. */
    suspend fun getMarkers(projectId: Long): LumaMarkers = getLumaMarkers(projectId)

    /** Stores the changed [marker] of [projectId] (renamed or recoloured by the player's marker jobs). */
    suspend fun updateMarker(projectId: Long, marker: Marker) {
        projectDao.updateMarker(MarkerMapper.toCachedMarker(marker, projectId))
    }

    /** Stores [markers] as the markers of [projectId]. */
    suspend fun insertMarkers(projectId: Long, markers: List<Marker>) {
        @Suppress("UNCHECKED_CAST")
        projectDao.insertMarkers(MarkerMapper.toCachedMarkers(projectId, markers) as List<CachedMarker>)
    }
}

/** The mapper's static conversion, called through the instance this repository holds. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
private fun MarkerMapper.toMarkers(cachedList: List<CachedMarker>): LumaMarkers =
    MarkerMapper.toMarkers(cachedList) as LumaMarkers
