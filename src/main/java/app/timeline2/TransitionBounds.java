/*
 * From a list of related assets and a track index, works out the span they cover. The span runs
 * from the start of the first non-transition asset in the list to the end of the last one. A blank
 * asset stands in when the list has none. All fields are fixed in the constructor, and
 * overlapsRange tests other assets against the span.
 */
package app.timeline2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class TransitionBounds {
    public final List<MediaAsset> allRelatedAssets;
    public final boolean hasNegativeTransitionTrackIndex;
    public final boolean hasNoStartTransition;
    public final MediaAsset startTransition;
    public final long startTransitionStart;
    public final MediaAsset endTransition;
    public final long endTransitionEnd;
    public final int transitionTrackIndex;

    /**
     * The index is stored as given; negative values are allowed and only flagged.
     */
    public TransitionBounds(List<MediaAsset> allRelatedAssets, int i) {
        this.allRelatedAssets = allRelatedAssets;
        this.transitionTrackIndex = i;
        Object firstClip;
        Iterator<MediaAsset> firstIt = allRelatedAssets.iterator();
        while (true) {
            if (firstIt.hasNext()) {
                firstClip = firstIt.next();
                if (!((MediaAsset) firstClip).isTransition()) {
                    break;
                }
            } else {
                firstClip = null;
                break;
            }
        }
        // Despite the name, this is true whenever the list holds no non-transition asset,
        // including when the list is empty.
        this.hasNoStartTransition = firstClip == null;
        Object obj;
        Iterator<MediaAsset> it = this.allRelatedAssets.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (!((MediaAsset) obj).isTransition()) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        MediaAsset mediaAsset = (MediaAsset) obj;
        // With no clip found, a blank asset built with the default frame rate supplies the start
        // bound instead.
        this.startTransition = mediaAsset == null ? Project.Companion.createBlankAsset(Project.Companion.getDefaultFrameRateType()) : mediaAsset;
        Object obj2;
        List<MediaAsset> list = this.allRelatedAssets;
        // Iterating backwards from size() finds the last non-transition asset. With a single clip
        // in the list, start and end are the same asset.
        ListIterator<MediaAsset> listIterator = list.listIterator(list.size());
        while (true) {
            if (listIterator.hasPrevious()) {
                obj2 = listIterator.previous();
                if (!((MediaAsset) obj2).isTransition()) {
                    break;
                }
            } else {
                obj2 = null;
                break;
            }
        }
        MediaAsset mediaAsset2 = (MediaAsset) obj2;
        this.endTransition = mediaAsset2 == null ? Project.Companion.createBlankAsset(Project.Companion.getDefaultFrameRateType()) : mediaAsset2;
        this.startTransitionStart = startTransition.getStartPosition();
        this.endTransitionEnd = endTransition.getEndPosition();
        this.hasNegativeTransitionTrackIndex = this.transitionTrackIndex < 0;
        endTransition.getEndPosition();
        startTransition.getStartPosition();
    }

    // True when the asset's original range holds either bound or its current start or end lies within the bounds.
    public final boolean overlapsRange(MediaAsset mediaAsset) {
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        boolean z = false;
        // The span's end bound is exclusive. Example: with bounds 1000..5000, an asset whose
        // original range is 0..2000 holds 1000 and overlaps. An asset at 5000..6000, original and
        // current, matches none of the four checks and does not overlap.
        boolean z2 = (mediaAsset.getOrigStartPosition() <= this.startTransitionStart && this.startTransitionStart < mediaAsset.getOrigEndPosition()) || ((mediaAsset.getOrigStartPosition() <= this.endTransitionEnd && this.endTransitionEnd < mediaAsset.getOrigEndPosition()) || (this.startTransitionStart <= mediaAsset.getStartPosition() && mediaAsset.getStartPosition() < this.endTransitionEnd));
        if (z2 || (this.startTransitionStart <= mediaAsset.getEndPosition() && mediaAsset.getEndPosition() < this.endTransitionEnd)) {
            z = true;
        }
        return z;
    }

    // The names TrackEditor2 reads these bounds by.
    public final List<MediaAsset> getAssets() {
        // Each getter returns a field fixed in the constructor, with no recomputation.
        return this.allRelatedAssets;
    }

    public final int getTrackIndex() {
        return this.transitionTrackIndex;
    }

    public final boolean getIndexNegative() {
        return this.hasNegativeTransitionTrackIndex;
    }

    public final boolean getNoLeadingTransition() {
        return this.hasNoStartTransition;
    }

    public final MediaAsset getStartAsset() {
        return this.startTransition;
    }

    public final long getStartPosition() {
        return this.startTransitionStart;
    }

    public final MediaAsset getEndAsset() {
        return this.endTransition;
    }

    public final long getEndPosition() {
        return this.endTransitionEnd;
    }
}
