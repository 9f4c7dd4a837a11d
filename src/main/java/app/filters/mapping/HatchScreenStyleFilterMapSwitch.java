/*
 * Builds an int array with one entry per HatchScreenStyleFilterType constant, indexed by ordinal.
 * It holds case number 1 for Hatched, 2 for Stripes and 3 for HatchMix, and every other entry
 * stays 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.HatchScreenStyleFilterType;

// Ordinal lookup table for switches over HatchScreenStyleFilterType.
public abstract class HatchScreenStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$HatchScreenStyleFilterType;

    static {
        int[] ordinals = new int[HatchScreenStyleFilterType.values().length];
        // A NoSuchFieldError is caught and ignored, leaving that constant's entry 0 while the
        // remaining assignments still run.
        try {
            ordinals[HatchScreenStyleFilterType.Hatched.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HatchScreenStyleFilterType.Stripes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HatchScreenStyleFilterType.HatchMix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$HatchScreenStyleFilterType = ordinals;
    }
}
