/*
 * Wraps the transition-info DAO. Reads convert cached rows into TransitionInfo through the
 * mapper's reverse, while writes pass straight to the DAO.
 */
package app.media3

import app.mapping2.TransitionInfoCacheMapper
import com.pelnodor.luma.data.cache.dao.TransitionInfoDao
import com.pelnodor.luma.data.cache.model.CachedTransitionInfo
import com.pelnodor.luma.domain.entity.CachedTransitionType
import com.pelnodor.luma.domain.entity.gallery.transition.TransitionInfo
import kotlinx.coroutines.flow.map

class TransitionInfoRepository(
    private val transitionInfoDao: TransitionInfoDao,
    private val transitionInfoMapper: TransitionInfoCacheMapper,
) {
    /**
     * Returns null when the DAO finds no row for this remote id and type. The cast throws if
     * reverse yields something other than a TransitionInfo.
     */
    suspend fun findTransitionInfo(
        remoteId: Int,
        transitionType: CachedTransitionType,
    ): TransitionInfo? =
        transitionInfoDao.getTransitionInfoBy(
            remoteId,
            transitionType
        )?.let { transitionInfoMapper.reverse(it) as TransitionInfo }

    /**
     * Returns a flow that maps every emitted list element by element, so collectors see
     * TransitionInfo lists whenever the DAO emits.
     */
    fun loadTransitionInfos(type: CachedTransitionType) =
        transitionInfoDao.getTransitionInfos(type)
            .map { infos -> infos.map { transitionInfoMapper.reverse(it) as TransitionInfo } }

    // Hand-on to the DAO, for ProjectTransitionManager's rename/notes of a cached transition.
    suspend fun isExists(transitionId: Int, type: CachedTransitionType): Boolean =
        transitionInfoDao.isExists(transitionId, type)

    /**
     * The type is passed along with the id, so the same id under another CachedTransitionType is a
     * separate entry.
     */
    suspend fun setNewName(transitionId: Int, newName: String, type: CachedTransitionType) =
        transitionInfoDao.setNewName(transitionId, newName, type)

    suspend fun setNewNotes(transitionId: Int, newNotes: String, type: CachedTransitionType) =
        transitionInfoDao.setNewNotes(transitionId, newNotes, type)

    /**
     * Takes an already cached-model row and applies no mapping, unlike the read methods.
     */
    suspend fun addTransitionInfo(info: CachedTransitionInfo) =
        transitionInfoDao.addTransitionInfo(info)
}
