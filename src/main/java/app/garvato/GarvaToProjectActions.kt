package app.garvato

import app.player4.PlayerViewModel
import com.pelnodor.luma.domain.entity.MediaAsset

/**
 * What the clip editor's Java callbacks call on its "project view model": the player view model, which
 * opens the clip editor (openGarvaTo) and closes it (onBackPressed while the clip editor tab is on).
 */
class GarvaToProjectActions(private val playerViewModel: PlayerViewModel) {
    /** The back button (ToolbarClickListener 1): leaves the clip editor. */
    fun closeGarvaTo() {
        playerViewModel.onBackPressed()
    }

    /**
     * A sub-editor's state asks to leave the clip editor (its shouldBackFromGarvaTo flag, GarvaToViewBinder
     * 1/4/20/21, for the open editor's type): as [closeGarvaTo].
     */
    fun refreshState() = closeGarvaTo()

    /** The clip being edited (the player's selected asset). */
    fun getCurrentMediaAsset(): MediaAsset? = playerViewModel.getSelectedAsset()

    /**
     * Called with null when the editor panel changes (GarvaToBinding 3). Behaviour not shown by any caller:
     * no selection of the player matches it, so nothing changes.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setSelection(selection: Any?) {
    }
}

/**
 * The clipboard window's audio targets and its copy/paste availability. Behaviour not shown by any
 * caller: the clipboard window is never shown (no button is given ToolbarClickListener 2), so its
 * callbacks do nothing and it holds no copied or selected clips.
 */
object GarvaToClipboardTarget {
    @Suppress("UNUSED_PARAMETER")
    fun updateItems(list: List<*>) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun onAudiosSelected(list: List<*>, flag: Boolean) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun setSelectedAudios(list: List<*>) {
    }

    /** The copied audio clips the clipboard window is tuned with (ClipboardWindowTuning's first list): none. */
    fun canCopy(): ArrayList<Any?> = ArrayList()

    /** The selected audio clips the clipboard window is tuned with (its second list): none. */
    fun canPaste(): ArrayList<Any?> = ArrayList()
}
