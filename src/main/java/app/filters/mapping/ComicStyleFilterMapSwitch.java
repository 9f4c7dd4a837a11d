/*
 * Fills, when the class initialises, an int array indexed by ComicStyleFilterType ordinal and
 * sized to the constant count. Comic maps to 1, ComicMix1 to 2 and ComicMix2 to 3, and any other
 * entry stays 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.ComicStyleFilterType;

// Ordinal lookup table for switches over ComicStyleFilterType.
public abstract class ComicStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$ComicStyleFilterType;

    static {
        int[] ordinals = new int[ComicStyleFilterType.values().length];
        // Swallowing NoSuchFieldError leaves a missing constant's entry at 0 while later entries
        // are still set.
        try {
            ordinals[ComicStyleFilterType.Comic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ComicStyleFilterType.ComicMix1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ComicStyleFilterType.ComicMix2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$ComicStyleFilterType = ordinals;
    }
}
