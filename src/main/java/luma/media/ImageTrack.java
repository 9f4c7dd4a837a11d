/*
 * Timeline entry for an image track: a level, a hidden flag and a list of play assets.
 * withPlayAssets builds a new track with the same level and flag around another list. Equality
 * compares the lists element by element, in order.
 */
package luma.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageTrack extends TimelineItem2 {

    public final int trackLevel;
    public final boolean isHidden;
    public final List<PlayAsset> playAssets;

    public ImageTrack(int trackLevel, @NotNull List playAssets, boolean isHidden) {
        super();
        Intrinsics.checkNotNullParameter(playAssets, "playAssets");
        this.trackLevel = trackLevel;
        this.isHidden = isHidden;
        // The list is stored as given, so later changes to it show up in equals and hashCode.
        this.playAssets = playAssets;
    }

    @NotNull
    public static ImageTrack withPlayAssets(@NotNull ImageTrack track, ArrayList playAssets) {
        return new ImageTrack(track.trackLevel, playAssets, track.isHidden);
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageTrack)) {
            return false;
        } else {

            ImageTrack other = (ImageTrack) obj;

            if (this.trackLevel != other.trackLevel) {
                return false;
            } else if (this.isHidden != other.isHidden) {
                return false;
            } else if (!Intrinsics.areEqual(this.playAssets, other.playAssets)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int _hash = Integer.hashCode(this.trackLevel);
        _hash = _hash * 31 + (this.isHidden ? 1 : 0);
        // Matches the order used in equals.
        _hash = _hash * 31 + this.playAssets.hashCode();
        return _hash;
    }

    @Override
    public final String toString() {
        return "ImageTrack(" +
                "trackLevel=" + this.trackLevel +
                ", isHidden=" + this.isHidden +
                ", playAssets=" + this.playAssets +
                ')';
    }
}
