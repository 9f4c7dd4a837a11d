/*
 * Orders LumaTrack objects by how their level relates to a reference level fixed at construction,
 * so a sort can group tracks around that one level.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.LumaTrack;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class LevelComparator implements Comparator {
    public final int level;

    public LevelComparator(int level0) {
        this.level = level0;
    }

    // Tracks on the given level come first, then higher levels, then lower ones.
    @Override
    public int compare(Object a, Object b) {
        LumaTrack trackA = (LumaTrack) a;
        Integer lower = 3;
        Integer same = 0;
        Integer higher = 1;
        // For example, with level 2 a track at level 2 ranks 0, one at 5 ranks 1 and one at 0
        // ranks 3. compareValues(0, 1) therefore puts the level-2 track first, and tracks with
        // equal ranks compare as 0.
        Integer criteriaLevelA = trackA.getLevel() == this.level ? same : (trackA.getLevel() > this.level ? higher : lower);
        LumaTrack trackB = (LumaTrack) b;
        Integer criteriaLevelB = trackB.getLevel() == this.level ? same : (trackB.getLevel() > this.level ? higher : lower);
        return ComparisonsKt.compareValues(criteriaLevelA, criteriaLevelB);
    }
}
