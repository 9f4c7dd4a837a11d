/*
 * Runs rebuildProxyAssets for a project and its proxy videos, passing the list's size as the limit
 * argument.
 */
package app.proxy

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.ProxyRenderedVideo

private class ProxyRenderSizeTask(
    private val repository: ProxyVideoManager,
    private val project: Project,
    private val proxyVideos: List<ProxyRenderedVideo>,
) {
    suspend fun run() = repository.rebuildProxyAssets(project, proxyVideos, proxyVideos.size)
}
