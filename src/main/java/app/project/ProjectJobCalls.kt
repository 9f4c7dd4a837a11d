package app.project

import android.net.Uri
import app.media2.MediaInfoStore
import app.media3.SettingsStore
import app.playback.ProjectInteractor
import app.playback.syncFiltersJob
import app.shader.ShaderEntityConverter
import app.shader2.ShaderCreator
import app.shader2.createShaderCodes
import java.net.URI

// The names the project list's jobs (ImageAssetDecoder, ProjectModeUpdateJob, ProjectReloadJob,
// ProjectStateRefresher) call, handed on to the members doing that work.

/** An image clip's source as a uri the decoder and the bitmap cache take: its playable uri, else the source itself. */
fun MediaInfoStore.toPlayableUri(src: String): Uri = Uri.parse((toPlayableUri(URI(src)) ?: URI(src)).toString())

/** The stored shader codes (ProjectReloadJob's name for createShaderCodes). */
suspend fun ShaderCreator.getShaderCodes(): Map<*, *> = createShaderCodes()

/** The shader codes as entity pairs, as the optimize's filter sync takes them. */
fun ShaderEntityConverter.toPairs(shaderCodes: Map<*, *>): Map<*, *> = toEntityPairs(shaderCodes)

/** The filter sync with its progress (the project consolidation that optimizeProject runs). */
@Suppress("UNCHECKED_CAST")
suspend fun ProjectInteractor.syncFilters(shaderCodeList: Map<*, *>, replaceExisting: Boolean, onComplete: (String, Int) -> Unit) =
    syncFiltersJob(this, shaderCodeList as Map<Long, Any>, replaceExisting, onComplete)

/** The filter sync, [onComplete] once it has ended. */
suspend fun ProjectInteractor.syncFilters(shaderCodeList: Map<*, *>, replaceExisting: Boolean, onComplete: () -> Unit) {
    syncFilters(shaderCodeList, replaceExisting) { _: String, _: Int -> }
    onComplete()
}

/** Stores the project list's mode (its ordinal, ProjectModeUpdateJob): the sort type, which the list reads back. */
suspend fun app.projectinfo2.ProjectTransitionManager.updateProjectMode(ordinal: Int) =
    (projectSettingsRepository as SettingsStore).setSortingType(ordinal)
