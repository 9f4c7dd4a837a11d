package app.storyline

import app.scene.SelectionMode

/** The storyline's selection mode (single or multi), as the clip drag reads it. */
val StoryLineViewModel.selectMode: SelectionMode get() = getSelectMode()
