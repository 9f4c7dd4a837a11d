/*
 * Runs base proxy regeneration for a video asset with the current shaders, and the
 * isProjectModified result picks what happens next. When the project is unmodified, the player
 * pauses, the asset is recorded as lastProxyAssetId and the player seeks back to its position.
 * Otherwise the player pauses, the view state is flagged as regenerating the base proxy, all
 * proxies are resolved, and the project state defaults are saved with the current seek time.
 */
package app.player4

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.delay

internal suspend fun PlayerViewModel.proxyRenderingProcessor(project: Project, asset: MediaAsset.Video, isProxy: Boolean) {
    startProxyRendering()
    delay(100)
    val playerFov1 = shaderCodeMapper.toEntityPairs(presentShaders.loadShadersAsync())
    val baseCheck = proxyRenderer.regenerateBaseProxyIfNotChange(
        effects = playerFov1,
        project = project,
        asset = asset,
        onAssetRendered = { renderedAsset -> onProxyAssetRendered(renderedAsset) },
        onProgress = { pct -> updateProxyRenderProgress(pct.toFloat()) }
    )

    val hasUnapplied = baseCheck.isProjectModified
    if (!hasUnapplied) {
        pausePlayer()
        lastProxyAssetId = if (isProxy) 0 else asset.id
        seekTo(currentPosition)
        return
    }

    pausePlayer()
    setViewState { it.copy(isRegeneratingBaseProxy = true) }

    val playerFov = shaderCodeMapper.toEntityPairs(presentShaders.loadShadersAsync())
    proxyRenderer.resolveProxies(
        effects = playerFov,
        project = project,
        currentAspectRatio = AspectRatio.None,
        renderMode = ProxyRenderMode.Default,
        onProgress = { pct -> updateProxyRenderProgress(pct.toFloat()) }
    )

    projectInteractor.updateProjectStateDefaults(
        clips = project.allClips,
        seekTimeSeconds = currentPosition / 1000.0,
        source = "PlayerViewModel::processAssetProxyRendering",
        clearRestore = true,
        isAdjustmentMode = false
    )
}
