/*
 * Saves the all-tracks volume state into the project state defaults through projectInteractor,
 * with the database write enabled.
 */
package app.player4

import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState

internal suspend fun PlayerViewModel.saveAllTracksVolumeWithDb(volumeState: AllTracksVolumeState) {
    projectInteractor.updateProjectStateDefaults(
        allTracksAndAudiosVolume = volumeState,
        tag = "PlayerViewModel::saveAllTracksVolumeState with save to db",
        writeToDb = true
    )
}
