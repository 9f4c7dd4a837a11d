/*
 * Builds an int array sized to the PosterizeStyleFilterType constant count and indexed by ordinal.
 * It holds case number 1 for Posterize, 2 for Subtle and 3 for Max, and any other entry stays 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.PosterizeStyleFilterType;

// Ordinal lookup table for switches over PosterizeStyleFilterType.
public abstract class PosterizeStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$PosterizeStyleFilterType;

    static {
        int[] ordinals = new int[PosterizeStyleFilterType.values().length];
        // A caught NoSuchFieldError leaves a missing constant's entry 0 instead of aborting
        // initialisation, and the later entries are still written.
        try {
            ordinals[PosterizeStyleFilterType.Posterize.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PosterizeStyleFilterType.Subtle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PosterizeStyleFilterType.Max.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$PosterizeStyleFilterType = ordinals;
    }
}
