package app.media3

import app.mapping2.TransitionInfoCacheMapper
import com.pelnodor.luma.data.cache.dao.TransitionInfoDao
import com.pelnodor.luma.domain.entity.CachedTransitionType
import com.pelnodor.luma.domain.entity.gallery.transition.TransitionInfo
import kotlinx.coroutines.flow.map

class TransitionInfoRepository(
    private val transitionInfoDao: TransitionInfoDao,
    private val transitionInfoMapper: TransitionInfoCacheMapper,
) {
    /**
     * Returns null when no row matches both the remote id and the type.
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
     * Returns a flow that maps every emitted list of cached rows to domain transition infos.
     */
    fun loadTransitionInfos(type: CachedTransitionType) =
        transitionInfoDao.getTransitionInfos(type)
            .map { infos -> infos.map { transitionInfoMapper.reverse(it) as TransitionInfo } }
}
