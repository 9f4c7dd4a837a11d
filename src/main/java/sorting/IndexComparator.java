package sorting;

import com.pelnodor.luma.domain.entity.title.TitleLayer;

import java.util.Comparator;
import java.util.List;

import image.decode.CachedLayer;

/**
 * Comparators chosen by a case index. 4: the title renderer's cached layers in the order of their
 * layers in the captured title layer list (ItemTouchCallback's reorder).
 */
public final class IndexComparator implements Comparator<Object> {
    public final Object captured;
    public final int kind;

    public IndexComparator(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                return Integer.compare(indexOfLayer(((CachedLayer) a).layer), indexOfLayer(((CachedLayer) b).layer));
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }

    private int indexOfLayer(TitleLayer layer) {
        List<?> layers = (List<?>) captured;
        for (int i = 0; i < layers.size(); i++) {
            if (((TitleLayer) layers.get(i)).getId() == layer.getId()) {
                return i;
            }
        }
        return -1;
    }
}
