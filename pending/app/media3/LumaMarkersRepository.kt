package app.media3

import app.cache.MarkerMapper
import com.pelnodor.luma.data.cache.dao.RelationProjectDao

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
}
