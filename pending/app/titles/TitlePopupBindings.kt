package app.titles

import android.view.View
import app.ui.binding.PanelItemBinding

/** The name field of the preset name popup (the first slot of its binding). */
val PanelItemBinding.presetNameInput: View
    get() = firstView
