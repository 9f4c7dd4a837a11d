/*
 * Orders AudioResult or VideoResult items only by whether their ids are in a given set.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.storyblocks.search.audio.AudioResult;
import com.pelnodor.luma.domain.entity.storyblocks.search.video.search.VideoResult;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Compares two results by whether their ids are in the selected set; case 0 handles audio, any other case video.
public final class SelectedFirstComparator extends Lambda implements Function2 {
    /**
     * Picks the result type: 0 casts both arguments to AudioResult, any other value casts them to
     * VideoResult, and a mismatch throws ClassCastException.
     */
    public final int caseIndex;
    public final Set<String> selectedIds;

    public SelectedFirstComparator(Set<String> set, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.selectedIds = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                AudioResult a = (AudioResult) obj;
                AudioResult b = (AudioResult) obj2;
                boolean aSelected = this.selectedIds.contains(a.getId());
                boolean bSelected = this.selectedIds.contains(b.getId());
                // With selected ids {x}: a=x, b=y gives 1, a=y, b=x gives -1, and two selected or
                // two unselected give 0, so an ascending sort places selected results after the
                // others.
                if (aSelected && !bSelected) {
                    return 1;
                }
                // Equal membership returns 0, so a stable sort keeps the incoming order within
                // each group.
                return (aSelected || !bSelected) ? 0 : -1;
            }
            default: {
                VideoResult a = (VideoResult) obj;
                VideoResult b = (VideoResult) obj2;
                boolean aSelected = this.selectedIds.contains(a.getId());
                boolean bSelected = this.selectedIds.contains(b.getId());
                if (aSelected && !bSelected) {
                    return 1;
                }
                return (aSelected || !bSelected) ? 0 : -1;
            }
        }
    }
}
