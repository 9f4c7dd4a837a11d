package app.toolbar

import app.viewmodel.StateViewModel

/** The storyline toolbar's flags StorylineCallback3 sets (15: editing, 20: export enabled); no file reads them. */
data class ToolbarState(val isEditing: Boolean = false, val isExportEnabled: Boolean = false)

/** Holds the [ToolbarState] (StorylineFragment.toolbarViewModel()). */
class ToolbarViewModel : StateViewModel<ToolbarState>(ToolbarState())
