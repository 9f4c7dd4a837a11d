/*
 * Stores channel count and sample rate for a source path through the concrete media library
 * repository's DAO. It then calls loadAudioOscillogram, so the reload runs only after the write
 * returns.
 */
package app.editor2

import app.media3.MediaLibraryRepositoryImpl

internal suspend fun PlayerViewModel.updateAudioMetadata(
    sourcePath: String,
    channelCount: Int,
    sampleRate: Int
) {
    val mediaLibraryRepository = mediaLibraryInteractor.mediaLibraryRepo
            as MediaLibraryRepositoryImpl
    mediaLibraryRepository.mediaLibraryDao.updateAudioMetadata(
        uriString = sourcePath,
        channelCount = channelCount,
        sampleRate = sampleRate,
    )
    loadAudioOscillogram()
}
