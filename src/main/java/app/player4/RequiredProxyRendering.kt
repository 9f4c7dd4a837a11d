package app.player4

import app.proxy.ResourceRequirement
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.getAllClips
import kotlinx.coroutines.delay
import app.obvidor.createShaderCode

/**
 * Renders every proxy marked Required for the project, with the same pause callbacks and the same
 * state update or save afterwards as the selected-asset variant. In addition, it can raise a
 * disk-space error in the UI.
 */
suspend fun PlayerViewModel.requiredProxyRendering(project: Project) {
        startProxyRendering()
        // Suspends for 100 ms between startProxyRendering and building the shaders.
        delay(100)

        val shaderCode = shaderCodeCreator.createShaderCode()
        val shaders = shaderCodeMapper.toEntityPairs(shaderCode)
        // Call the common processor, providing player-specific callbacks
        val result = proxyInteractor.renderAllProxies(
            shaders = shaders,
            project = project,
            resourceRequirement = ResourceRequirement.Required,
            onPauseForRendering = { pausePlayer() },
            onResetCodecsAndSetVideo = { }
        )
        // This pause runs whatever rendering returned, so the player ends paused.
        pausePlayer()

        if (result.isProjectModified) {
            // Only a failed run that still modified the project sets freeDiskSpaceError. A failed
            // run with no modification goes to saveProject with no error flag.
            if (!result.isSuccess) {
                setState { state -> state.copy(freeDiskSpaceError = true) }
            }

            // The state update still runs after a failure, so whatever clips the project holds are
            // pushed with refreshAssets true.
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
