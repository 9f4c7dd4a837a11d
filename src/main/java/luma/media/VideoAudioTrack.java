/*
 * Timeline entry for a video track with audio: a level, hidden and muted flags, and a list of play
 * assets. withPlayAssets copies the level and both flags onto a new list. Equality and hashing
 * cover all four fields, in declaration order.
 */
package luma.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoAudioTrack extends TimelineItem2 {
    public final int trackLevel;
    public final boolean isHidden;
    public final boolean isMuted;
    /**
     * The list is stored as given, not copied.
     */
    public final List<PlayAsset> playAssets;

    public VideoAudioTrack(int trackLevel, boolean isHidden, boolean isMuted, @NotNull List playAssets) {
        super();
        // Only the list is null-checked; the rest are primitives.
        Intrinsics.checkNotNullParameter(playAssets, "playAssets");
        this.trackLevel = trackLevel;
        this.isHidden = isHidden;
        this.isMuted = isMuted;
        this.playAssets = playAssets;
    }

    @NotNull
    public static VideoAudioTrack withPlayAssets(@NotNull VideoAudioTrack track, ArrayList playAssets) {
        return new VideoAudioTrack(track.trackLevel, track.isHidden, track.isMuted, playAssets);
    }

    @NotNull
    public final List getPlayAssets() {
        return this.playAssets;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof VideoAudioTrack)) {
            return false;
        } else {

            VideoAudioTrack other = (VideoAudioTrack) obj;

            // Flags are compared before the list, so element-wise comparison runs only when they
            // match.
            if (this.trackLevel != other.trackLevel) {
                return false;
            } else if (this.isHidden != other.isHidden) {
                return false;
            } else if (this.isMuted != other.isMuted) {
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
        _hash = _hash * 31 + (this.isMuted ? 1 : 0);
        // Booleans contribute 1 or 0, in the same order as equals.
        _hash = _hash * 31 + this.playAssets.hashCode();
        return _hash;
    }

    @Override
    public final String toString() {
        return "VideoAudioTrack(" +
                "trackLevel=" + this.trackLevel +
                ", isHidden=" + this.isHidden +
                ", isMuted=" + this.isMuted +
                ", playAssets=" + this.playAssets +
                ')';
    }
}
