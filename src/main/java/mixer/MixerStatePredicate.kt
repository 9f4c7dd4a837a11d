package mixer

import android.view.View
import app.luma.sorting.StorylineTrackView
import com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState

/**
 * Picks the track row a header mixer state belongs to (StorylineCallback2, UpdateTrackHeaderMixerState).
 * Only kind 5 is used; no decompiled file shows the body, so the plainest match is taken: the row whose
 * level is the state's level.
 */
class MixerStatePredicate(val mixerState: TrackHeaderMixerState, val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = (view as StorylineTrackView).level == mixerState.level
}
