/*
 * Stores a project with its proxy videos and, on run, rebuilds proxy assets using the video count
 * as limit.
 */
package app.proxy

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.ProxyRenderedVideo

private class ProxyRenderTask(
    private val repository: ProxyVideoManager,
    private val project: Project,
    private val proxyVideos: List<ProxyRenderedVideo>,
) {
    suspend fun run() = repository.rebuildProxyAssets(project, proxyVideos, proxyVideos.size)
}
