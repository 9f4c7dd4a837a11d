package app.player4

import app.media3.InfoWindowProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The info window's content (InfoWindowProvider.infoWindowStateFlow, handed to PlayerCommandHandler kind 5, which
 * copies rows, summary and type into the player state) and whether it has something to show (the provider's
 * loading flag, ProjectTransitionManager.state: set once a project, clip or media state was built, cleared for
 * none), which enables the info button (hasSelectedInfoState, PlayerViewUpdater 13).
 */
internal suspend fun PlayerViewModel.observeInfoWindow() = coroutineScope {
    launch {
        (projectInfoInteractor.projectInfoRepository as InfoWindowProvider).infoWindowStateFlow
            .collect(PlayerCommandHandler(this@observeInfoWindow, 5))
    }
    projectInfoInteractor.state.collect { setViewState(currentValue.copy(hasSelectedInfoState = it)) }
}
