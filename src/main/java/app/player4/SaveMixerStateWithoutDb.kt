/*
 * Waits for the first multiple-layout state, then applies the Long-keyed mixer map through
 * projectInteractor without a database write.
 */
package app.player4

import kotlinx.coroutines.flow.first

private suspend fun PlayerViewModel.saveMixerStateWithoutDb(mixerState: Map<Long, Float>) {
    val multipleLayoutState = playerCleanupRepo.multipleLayoutState.first()
    projectInteractor.applyTrackHeaderMixer("PlayerViewModel::saveProjectHeaderMixerState without save to db", mixerState, multipleLayoutState, writeToDb = false)
}
