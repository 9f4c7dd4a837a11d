/*
 * Maps SearchMediaLibrary ordinals to switch case numbers: Current to 1, All to 2, ValsaraFolder
 * to 3, and any other constant to 0. Each entry has its own try, so a missing constant at run time
 * leaves the others intact.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary;

public abstract class SearchMediaLibrarySwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$gallery$SearchMediaLibrary;

    static {
        int[] map = new int[SearchMediaLibrary.values().length];
        try {
            map[SearchMediaLibrary.Current.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SearchMediaLibrary.All.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SearchMediaLibrary.ValsaraFolder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$gallery$SearchMediaLibrary = map;
    }
}
