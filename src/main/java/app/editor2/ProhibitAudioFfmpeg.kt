/*
 * Marks an audio path as prohibited for ffmpeg, then reloads the audio oscillogram.
 */
package app.editor2

class ProhibitAudioFfmpeg(private val owner: PlayerViewModel, private val path: String) {

    suspend operator fun invoke() {
        owner.mediaLibraryInteractor.prohibitAudioFfmpeg(path)
        owner.loadAudioOscillogram()
    }
}
