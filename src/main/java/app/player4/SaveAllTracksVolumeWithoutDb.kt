/*
 * Updates the project state defaults with the all-tracks volume state through projectInteractor
 * and leaves the database write disabled.
 */
package app.player4

import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState

internal suspend fun PlayerViewModel.saveAllTracksVolumeWithoutDb(volumeState: AllTracksVolumeState) {
    projectInteractor.updateProjectStateDefaults(
        allTracksAndAudiosVolume = volumeState,
        tag = "PlayerViewModel::saveAllTracksVolumeState without save to db",
        writeToDb = false
    )
}
