/*
 * Carries a StorylineFragmentHolder as the listener for track audio levels, wrapped as an
 * immutable value. The listener may be null, and equals and hashCode both allow for that.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import app.storyline.StorylineFragmentHolder;

/**
 * Sets the listener that receives the tracks' audio levels.
 */
public final class SetTracksAudioLevelsListener extends com.bumptech.glide.c_2 {

    public final StorylineFragmentHolder listener;

    public SetTracksAudioLevelsListener(StorylineFragmentHolder listener) {
        this.listener = listener;
    }

    public final StorylineFragmentHolder getListener() {
        return listener;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetTracksAudioLevelsListener)) {
            return false;
        }
        SetTracksAudioLevelsListener otherObj = (SetTracksAudioLevelsListener) obj;
        // areEqual treats two null listeners as equal and otherwise uses the listener's own
        // equals.
        if (!Intrinsics.areEqual(listener, otherObj.listener)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        StorylineFragmentHolder listener = this.listener;
        // A null listener hashes to 0, matching equals, where two nulls are equal.
        return (listener == null ? 0 : listener.hashCode());
    }

    /**
     * A null listener prints as "null" through string concatenation.
     */
    public final String toString() {
        return "SetTracksAudioLevelsListener(listener=" + listener + ")";
    }
}
