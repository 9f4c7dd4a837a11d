/*
 * Pushes a new audio-data list to the project through projectInteractor first, then writes the
 * same list to the media library DAO.
 */
package app.player4

import app.media3.MediaLibraryRepositoryImpl
import com.pelnodor.luma.domain.entity.MediaAssetAudioData

suspend fun PlayerViewModel.audioMetaDataUpdate(audioList: List<MediaAssetAudioData>) {
        projectInteractor.applyAudioData("PlayerViewModel Update AudioMetaData", audioList)
        (mediaLibraryInteractor.mediaLibraryRepo as MediaLibraryRepositoryImpl).apply {
            mediaLibraryDao.updateAudioData(audioList)
        }
    }
