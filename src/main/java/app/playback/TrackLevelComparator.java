/*
 * Extends a wrapped comparator with a tie-breaker on LumaTrack.getLevel: the wrapped result wins
 * whenever it is non-zero, and only ties are settled by level. The variant, fixed at construction,
 * picks between ordering ties by level ascending and ordering them by whether the level is
 * positive.
 */
package app.playback;

public final class TrackLevelComparator implements java.util.Comparator {
    // Selects the tie-breaker: by level ascending, or tracks with a positive level first
    public final int variant;
    /**
     * Primary ordering; elements reach the LumaTrack casts only when this returns 0, so non-track
     * elements fail with ClassCastException only on ties.
     */
    public final java.util.Comparator comparator;

    public TrackLevelComparator(java.util.Comparator comparator, int i) {
        this.variant = i;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        java.util.Comparator comparator = this.comparator;
        // Cases 0, 1, 2 and 4 behave identically; 3 and every other value, including negatives,
        // take the positive-level branch.
        switch (this.variant) {
            case 0:
                int compare = comparator.compare(obj, obj2);
                return compare == 0 ? util.AudioFormatter.compareValues(Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj).getLevel()), Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj2).getLevel())) : compare;
            case 1:
                int compare2 = comparator.compare(obj, obj2);
                return compare2 == 0 ? util.AudioFormatter.compareValues(Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj).getLevel()), Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj2).getLevel())) : compare2;
            case 2:
                int compare3 = comparator.compare(obj, obj2);
                return compare3 == 0 ? util.AudioFormatter.compareValues(Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj).getLevel()), Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj2).getLevel())) : compare3;
            case 3:
                int compare4 = comparator.compare(obj, obj2);
                // The operands are swapped (obj2 before obj) to reverse the order of the level>0
                // flags: for obj at level 3 and obj2 at level 0 the call receives false then true,
                // whereas the ascending cases would receive 3 then 0.
                return compare4 == 0 ? util.AudioFormatter.compareValues(Boolean.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj2).getLevel() > 0), Boolean.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj).getLevel() > 0)) : compare4;
            case 4:
                int compare5 = comparator.compare(obj, obj2);
                return compare5 == 0 ? util.AudioFormatter.compareValues(Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj).getLevel()), Integer.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj2).getLevel())) : compare5;
            default:
                int compare6 = comparator.compare(obj, obj2);
                return compare6 == 0 ? util.AudioFormatter.compareValues(Boolean.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj2).getLevel() > 0), Boolean.valueOf(((com.pelnodor.luma.domain.entity.LumaTrack) obj).getLevel() > 0)) : compare6;
        }
    }
}
