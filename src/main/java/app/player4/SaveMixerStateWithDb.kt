/*
 * Takes the first emitted multiple-layout state, then applies the mixer map with it and writes to
 * the database.
 */
package app.player4

import kotlinx.coroutines.flow.first

private suspend fun PlayerViewModel.saveMixerStateWithDb(mixerState: Map<Long, Float>) {
    val multipleLayoutState = playerCleanupRepo.multipleLayoutState.first()
    projectInteractor.applyTrackHeaderMixer("PlayerViewModel::saveProjectHeaderMixerState with save to db", mixerState, multipleLayoutState, writeToDb = true)
}
