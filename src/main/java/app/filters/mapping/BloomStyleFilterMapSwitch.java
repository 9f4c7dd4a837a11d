/*
 * Builds an int array sized to the number of BloomStyleFilterType constants and indexed by
 * ordinal. It holds case number 1 for Bloom, 2 for BloomBig and 3 for Fog, and every other entry
 * stays 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.BloomStyleFilterType;

// Ordinal lookup table for switches over BloomStyleFilterType.
public abstract class BloomStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$BloomStyleFilterType;

    static {
        int[] ordinals = new int[BloomStyleFilterType.values().length];
        // Each NoSuchFieldError is swallowed, so a constant that is absent at runtime leaves its
        // entry 0 and the remaining entries are still filled.
        try {
            ordinals[BloomStyleFilterType.Bloom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BloomStyleFilterType.BloomBig.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BloomStyleFilterType.Fog.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$BloomStyleFilterType = ordinals;
    }
}
