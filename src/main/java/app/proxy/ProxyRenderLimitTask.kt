/*
 * Holds a project, its proxy videos and an explicit limit, and passes all three to
 * ProxyVideoManager.rebuildProxyAssets when run is called.
 */
package app.proxy

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.ProxyRenderedVideo

private class ProxyRenderLimitTask(
    private val repository: ProxyVideoManager,
    private val project: Project,
    private val proxyVideos: List<ProxyRenderedVideo>,
    private val limit: Int,
) {
    suspend fun run() = repository.rebuildProxyAssets(project, proxyVideos, limit)
}
