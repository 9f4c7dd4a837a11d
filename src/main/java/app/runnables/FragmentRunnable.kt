package app.runnables

/** The posted storyline updates StorylineCallback3 builds (23: an asset view's refresh, 24: headers and mixers). */
typealias FragmentRunnable = app.effects.ui.StateUpdateRunnable
