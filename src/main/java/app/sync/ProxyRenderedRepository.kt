package app.sync

import com.google.gson.internal.r_2
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao
import app.mapping2.ProxyRenderedMapper
import kotlinx.coroutines.flow.Flow

class ProxyRenderedRepository(
    val proxyRenderedDao: ProxyRenderedDao,
    val mapper: ProxyRenderedMapper,
) {
    /** The dao under the name ProxyRenderedVideoRepository reads it by. */
    @JvmField val dao: ProxyRenderedDao = proxyRenderedDao

    /**
     * One-shot load that maps rows through the same mapper used by the flow collector, so both
     * paths yield matching results.
     */
    suspend fun loadProxyRendered() = r_2.P(mapper, proxyRenderedDao.getProxyRenderedVideos())

    /** Every stored proxy record as it changes, each list mapped as [loadProxyRendered] maps it (the gallery's AllMediaFlowCollector). */
    @Suppress("UNCHECKED_CAST")
    fun getAllFlow(): Flow<List<*>> = FlowDispatcherY4(0, proxyRenderedDao.getAllFlow(), this) as Flow<List<*>>
}
