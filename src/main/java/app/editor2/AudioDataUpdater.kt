/*
 * Writes a list of audio data through extractorSource, then reloads the audio oscillogram, only
 * after the write returns, so the reload sees the stored data.
 */
package app.editor2

import com.pelnodor.luma.domain.entity.MediaAssetAudioData

class AudioDataUpdater(
    private val viewModel: PlayerViewModel,
    private val audioList: List<MediaAssetAudioData>
) {
    suspend fun run() {
        viewModel.mediaLibraryInteractor.extractorSource.updateAudioData(audioList)
        viewModel.loadAudioOscillogram()
    }
}
