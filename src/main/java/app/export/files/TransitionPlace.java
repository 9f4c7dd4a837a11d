/*
 * Immutable result of a transition search: the track level, an upper bound on transition duration,
 * attributes of the clip whose end edge was found and of the clip whose start edge was found, and
 * whether the playhead lies inside the first selected clip. Either clip may be null when only one
 * side was found. equals and hashCode follow Kotlin data-class style, and toString labels the
 * value SituablePlaceForTransition.
 */
package app.export.files;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.ClipAttrs;

public final class TransitionPlace {
    /**
     * Clip whose end edge is used, holding its id and its duration minus its trim position; null
     * when no such clip was found.
     */
    public final ClipAttrs clipAAttrs;
    /**
     * Clip whose start edge is used, holding its id and its offset; null when absent.
     */
    public final ClipAttrs clipBAttrs;
    public final boolean isHeadPositionInRangeSelectedAsset;
    public final long maxTransitionDuration;
    public final int trackLevel;

    public TransitionPlace(int trackLevel, long maxTransitionDuration, ClipAttrs clipAAttrs, ClipAttrs clipBAttrs, boolean isHeadPositionInRangeSelectedAsset) {
        this.trackLevel = trackLevel;
        this.maxTransitionDuration = maxTransitionDuration;
        this.clipAAttrs = clipAAttrs;
        this.clipBAttrs = clipBAttrs;
        this.isHeadPositionInRangeSelectedAsset = isHeadPositionInRangeSelectedAsset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionPlace)) {
            return false;
        }
        TransitionPlace transitionPlace = (TransitionPlace) obj;
        if (this.trackLevel != transitionPlace.trackLevel) {
            return false;
        }
        if (this.maxTransitionDuration != transitionPlace.maxTransitionDuration) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two places that both lack the same
        // clip can still match.
        if (!Intrinsics.areEqual(this.clipAAttrs, transitionPlace.clipAAttrs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clipBAttrs, transitionPlace.clipBAttrs)) {
            return false;
        }
        return this.isHeadPositionInRangeSelectedAsset == transitionPlace.isHeadPositionInRangeSelectedAsset;
    }

    @Override
    public final int hashCode() {
        int levelHash = Integer.hashCode(this.trackLevel) * 31;
        int durationHash = g6_2.b(this.maxTransitionDuration, levelHash, 31);
        ClipAttrs clipAttrs = this.clipAAttrs;
        // A null clip contributes 0 before the multiply by 31, matching equals, where two nulls
        // count as equal.
        int clipAHash = (durationHash + (clipAttrs == null ? 0 : clipAttrs.hashCode())) * 31;
        ClipAttrs clipAttrs2 = this.clipBAttrs;
        int clipBHash = (clipAHash + (clipAttrs2 != null ? clipAttrs2.hashCode() : 0)) * 31;
        boolean inRange = this.isHeadPositionInRangeSelectedAsset;
        // The boolean is folded in as 1 or 0 after the final multiply by 31.
        int flag = inRange ? 1 : 0;
        return clipBHash + flag;
    }

    @Override
    public final String toString() {
        return "SituablePlaceForTransition(trackLevel=" + this.trackLevel + ", maxTransitionDuration=" + this.maxTransitionDuration + ", clipAAttrs=" + this.clipAAttrs + ", clipBAttrs=" + this.clipBAttrs + ", isHeadPositionInRangeSelectedAsset=" + this.isHeadPositionInRangeSelectedAsset + ")";
    }
}
