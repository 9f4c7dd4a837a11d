package app.storyline

/** The storyline screen state: the Kotlin files name [ViewState] StorylineState. */
typealias StorylineState = ViewState
