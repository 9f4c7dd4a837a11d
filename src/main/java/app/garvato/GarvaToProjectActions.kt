package app.garvato

import app.player4.PlayerViewModel
import app.storyline.StoryLineViewModel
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
 * The clip editor's clipboard window (its button: ToolbarClickListener 2) works on the storyline's clipboard, as the
 * storyline's own window does (StorylineCallback 7, MediaAssetsHandler 0/1): copy and cut put the clip being edited
 * (the storyline's selection) on the storyline's clipboard, cut also removes it, paste pastes the copied clips.
 */
class GarvaToClipboardTarget(private val storyline: StoryLineViewModel) {
    /** Paste (GarvaToViewBinder 3): the copied clips go onto the storyline. */
    @Suppress("UNCHECKED_CAST")
    fun updateItems(list: List<*>) = storyline.onAssetsChanged(list as List<MediaAsset>)

    /** Copy (MediaAssetListHandler 0), and cut's first step: the clips go on the clipboard. */
    @Suppress("UNCHECKED_CAST")
    fun onAudiosSelected(list: List<*>, flag: Boolean) = storyline.copyAssets(list as List<MediaAsset>, flag)

    /** Cut's second step (MediaAssetListHandler 1): the cut clips leave the storyline. */
    @Suppress("UNCHECKED_CAST")
    fun setSelectedAudios(list: List<*>) = storyline.deleteAssets(list as List<MediaAsset>)

    /** The copied clips the clipboard window is tuned with (ClipboardWindowTuning's first list). */
    fun canCopy(): List<*> = storyline.currentValue.copiedAssetList

    /** The selected clips the clipboard window is tuned with (its second list): the clip being edited. */
    fun canPaste(): ArrayList<MediaAsset> = storyline.getSelectedMediaAssets()
}
