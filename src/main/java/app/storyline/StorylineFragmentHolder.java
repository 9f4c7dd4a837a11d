/*
 * Immutable wrapper that holds one storyline fragment reference, fixed at construction.
 */
package app.storyline;

import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

public final class StorylineFragmentHolder {
    public final StorylineFragment fragment;


    public StorylineFragmentHolder(StorylineFragment fragment) {
        this.fragment = fragment;
    }
}
