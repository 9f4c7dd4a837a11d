/*
 * Ordinal lookup table for a switch on MediaSearchIconState: MediaSource maps to 1, Search to 2,
 * and any other constant to 0, the no-match case.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.MediaSearchIconState;

public abstract class MediaSearchIconSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$gallery$MediaSearchIconState;

    static {
        int[] ordinals = new int[MediaSearchIconState.values().length];
        try {
            // Each entry has its own try, so a constant missing at runtime skips only that entry.
            ordinals[MediaSearchIconState.MediaSource.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaSearchIconState.Search.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$gallery$MediaSearchIconState = ordinals;
    }
}
