package player

/** The player screen's state as TitlePreviewFragment names it: PlayerViewModel's [app.player4.PlayerViewState]. */
typealias PlayerState = app.player4.PlayerViewState
