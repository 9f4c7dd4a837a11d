package playercontrols

/**
 * The player controls view model whose events the player fragment observes (PlayerCallback 20 casts them to
 * UpdateFileExtractorType and tells the PlayerCommand singletons apart): the preview player's view model, the one that
 * sends those events.
 */
typealias PlayerControlsViewModel = app.editor2.PlayerViewModel
