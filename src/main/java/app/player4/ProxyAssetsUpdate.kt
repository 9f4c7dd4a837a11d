/*
 * Renders proxies only for the selected asset ids, pausing the player when rendering asks for it
 * and again when it ends. Afterwards it either refreshes the project state from the project's
 * clips or, if nothing changed, just saves. Shaders are built fresh on each call from
 * shaderCodeCreator and mapped before rendering.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.getAllClips
import kotlinx.coroutines.delay
import app.obvidor.createShaderCode

suspend fun PlayerViewModel.proxyAssetsUpdate(project: Project, assetIds: Set<Int>) {
        startProxyRendering()
        // Suspends for 100 ms after startProxyRendering before the shader code is built.
        delay(100)

        val shaderCode = shaderCodeCreator.createShaderCode()
        val shaders = shaderCodeMapper.toEntityPairs(shaderCode)

        // Call the common processor, providing player-specific callbacks
        val result = proxyInteractor.renderProxiesForTracks(
            shaders = shaders,
            project = project,
            selectedAssets = assetIds,
            onPauseForRendering = { 
                pausePlayer()
            },
            onResetCodecsAndSetVideo = {

            }
        )
        // Also pauses after rendering finishes, so the player stays paused once rendering ends.
        pausePlayer()

        // A modified project replaces the project state with refreshAssets true and no history
        // entry. An unmodified project is only saved, and the result's success flag is never read
        // on either path.
        if (result.isProjectModified) {
            projectInteractor.updateProjectState(
                assets = project.getAllClips(),
                filmstripGrabbingState = project.filmstripGrabbingState,
                source = "PlayerViewModel::processProxyRendering",
                refreshAssets = true,
                recordHistory = false
            )
        } else {
            saveProject()
        }
    }
