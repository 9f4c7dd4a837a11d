package app.media3

import app.remote.api.AudioBlocksApi

/**
 * The stock library repository as the dispute send reads it (ExportInteractor's storyblocks
 * repository cast to it): app.media3.StoryblocksRepository, built with the audioblocks API.
 * Only the member a caller uses.
 */
interface StoryblocksSearchApi {
    val audioBlocksApi: AudioBlocksApi
}
