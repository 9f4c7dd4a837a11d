package app.player5

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.editor3.EditorViewModel

/**
 * The transition preview screen, the fourth preview beside Title/Image/VideoPreviewFragment (its
 * player5 helpers PlayerBindingAction, EditorCallback, TransitionPreviewClickListener name it). Its
 * code is lost; this holds only what the block's callers read: the editor view model that
 * PlaybackToggleAction 5 shows progress and sends the dismiss/reset events on, and ZERO_INDEX.
 */
class TransitionPreviewFragment : Fragment() {

    /** The activity's editor view model, as TitlePreviewFragment holds its galleryViewModel. */
    val transitionViewModel: EditorViewModel by activityViewModels { app.di2.AppContainer.appComponent().viewModelFactory() }

    companion object {
        const val ZERO_INDEX = 0
    }
}
