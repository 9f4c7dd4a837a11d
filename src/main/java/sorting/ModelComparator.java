package sorting;

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparators chosen by kind. Kind 15: gallery models by their selection number, lowest first
 * (GallerySelectionUpdater orders the selected items it drags this way; it keeps only items that
 * carry a number). No other kind is named anywhere.
 */
public final class ModelComparator implements Comparator<Object> {
    public final int kind;

    public ModelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 15) {
            throw new UnsupportedOperationException("ModelComparator kind " + kind);
        }
        return ComparisonsKt.compareValues(((GalleryModel) first).getSelectionNumber(), ((GalleryModel) second).getSelectionNumber());
    }
}
