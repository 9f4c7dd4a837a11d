package app.player

/** The player's state as StorylineCallback3 names it: the player view model's PlayerViewState. */
typealias PlayerState = app.player4.PlayerViewState
