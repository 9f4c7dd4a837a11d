package app.titles

import app.addclip.AddClipMode
import app.editor2.VideoPreviewFragment
import app.editor3.EditorViewModel
import app.storyline.StoryLineViewModel
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.player.PlayerFragment

// Names ChangeType's insert-button callbacks (kinds 1/2) read. The jobs they start (ControlsEnabledUpdate,
// UpdateTrimButtonsJob) take the flag as getInsertModeIcon/canInsertAssets' isTrimming and the AddClipMode
// that StoryLineViewModel.getInsertPermission builds from the same Pair.

/** Behaviour not shown by any caller: no trim is known to the editor here, so the given flag is the answer. */
internal fun EditorViewModel.checkNewInsert(isTrimming: Boolean): Boolean = isTrimming

/** Behaviour not shown by any caller: as [EditorViewModel.checkNewInsert]. */
internal fun StoryLineViewModel.checkNewInsert(isTrimming: Boolean): Boolean = isTrimming

/** The preview's editor model is its storyline (trim) view model. */
internal val VideoPreviewFragment.editorViewModel: StoryLineViewModel get() = trimViewModel

internal val PlayerFragment.insertResolver: StoryLineViewModel get() = trackEditorViewModel
internal val VideoPreviewFragment.insertResolver: StoryLineViewModel get() = trimViewModel

/** The insert permission of the pair (track index, assets) the insert button hands on. */
@Suppress("UNCHECKED_CAST")
internal fun StoryLineViewModel.resolve(pair: Pair<*, *>): AddClipMode =
    getInsertPermission(pair as Pair<Int, List<MediaAsset>>)
