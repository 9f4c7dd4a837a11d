/*
 * Maps ViewTypeDirectionType ordinals to switch labels: List to 1, Thumbnails to 2, and any other
 * constant to 0. Each store is wrapped so that a constant missing at run time throws
 * NoSuchFieldError, which is caught and leaves that slot at 0.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

public abstract class ViewTypeDirectionSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewTypeDirectionType;

    static {
        int[] mapping = new int[ViewTypeDirectionType.values().length];
        try {
            mapping[ViewTypeDirectionType.List.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ViewTypeDirectionType.Thumbnails.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewTypeDirectionType = mapping;
    }
}
