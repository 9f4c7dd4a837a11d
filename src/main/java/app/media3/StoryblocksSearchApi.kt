package app.media3

import app.remote.api.AudioBlocksApi

/**
 * The stock library repository as the dispute send reads it (ExportInteractor's storyblocks
 * repository cast to it): its implementation, app.media3.StoryblocksRepository (built by
 * ViewModelFactory case 0 with the audioblocks API), is lost. Only the member a caller uses.
 */
interface StoryblocksSearchApi {
    val audioBlocksApi: AudioBlocksApi
}
