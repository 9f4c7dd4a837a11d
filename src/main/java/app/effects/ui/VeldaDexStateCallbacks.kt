package app.effects.ui

import android.view.View
import app.model.transform.Anchor
import app.obvidor.VeldaDexViewState

/** The preset thumbnails of the view state (their map by preset name). */
object ThumbsLoadingRef : (VeldaDexViewState) -> Any? {
    override fun invoke(state: VeldaDexViewState): Any? = state.veldaDexThumbMap
}

/** The user preset thumbnails of the view state. */
object SelectedThumbRef : (VeldaDexViewState) -> Any? {
    override fun invoke(state: VeldaDexViewState): Any? = state.userVeldaDexThumbMap
}

/** The class of the settings row that is open. */
object ExpandedSettingRef : (VeldaDexViewState) -> Any? {
    override fun invoke(state: VeldaDexViewState): Any? = state.expandedVeldaDexClass
}

/** A thumbnail map changed (kind 0: presets, 1: user presets): the thumbnails of the open tab are shown again. */
class VeldaDexStateCallback(val fragment: VeldaDexFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.updatePresetThumbs()
    }
}

/** A user preset thumbnail was long-pressed: its menu opens on the thumbnail (kind 0). */
class VeldaDexThumbCallback(val fragment: VeldaDexFragment, val kind: Int) : (View, Int, String) -> Unit {
    override fun invoke(anchor: View, filterIndex: Int, userFilterName: String) {
        fragment.userPresetMenuWindow.show(anchor, filterIndex, userFilterName, true)
    }
}

/** The blend mode label of a settings row was tapped at (x, y): the blend mode popup is anchored there (kind 0). */
class VeldaDexSettingsCallback(val fragment: VeldaDexFragment, val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) {
        fragment.viewModel.setFitMode(Anchor(x, y))
    }
}
