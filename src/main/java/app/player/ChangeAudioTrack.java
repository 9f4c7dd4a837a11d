/*
 * Wraps a list of player tracks as an immutable value whose equality is the list's own equality.
 * The text form is built through the FilterUtils helper with the list placed between the prefix
 * and ")".
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import java.util.List;

/**
 * Update audio tracks
 *
 * @param playerTrackList The tracks to process
 */
public final class ChangeAudioTrack extends com.bumptech.glide.c_2 {

    /**
     * Stored by reference. Changing the list afterwards changes this object's equality and hash.
     */
    public final List playerTrackList;

    public ChangeAudioTrack(List playerTrackList) {
        this.playerTrackList = playerTrackList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeAudioTrack)) {
            return false;
        }
        ChangeAudioTrack otherObj = (ChangeAudioTrack) obj;
        // Delegates to List.equals, which compares elements pairwise in order, so [a, b] and [b,
        // a] differ.
        if (!Intrinsics.areEqual(playerTrackList, otherObj.playerTrackList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null list, while equals accepts null through areEqual.
        return playerTrackList.hashCode();
    }

    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("ChangeAudioTrack(playerTrackList="), playerTrackList, ")");
    }
}
