/*
 * Translates constants of the view type and sort direction enums into small case numbers, once,
 * when the class is initialised. Each table is sized by its enum's value count and indexed by
 * ordinal. Auto, List and Thumbnails map to 1, 2 and 3, Ascending and Descending to 1 and 2, and
 * any other constant keeps 0. Each NoSuchFieldError catch lets the tables still load if a listed
 * constant no longer exists.
 */
package app.viewsort;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

/**
 * Lookup tables mapping enum ordinals to switch case indices.
 */
public abstract class ViewDirectionSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewTypeDirectionType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortDirectionType;

    static {
        int[] typeMap = new int[ViewTypeDirectionType.values().length];
        try {
            typeMap[ViewTypeDirectionType.Auto.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeMap[ViewTypeDirectionType.List.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeMap[ViewTypeDirectionType.Thumbnails.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewTypeDirectionType = typeMap;
        int[] directionMap = new int[ViewSortDirectionType.values().length];
        try {
            directionMap[ViewSortDirectionType.Ascending.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            directionMap[ViewSortDirectionType.Descending.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortDirectionType = directionMap;
    }
}
