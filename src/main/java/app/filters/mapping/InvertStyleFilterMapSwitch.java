/*
 * Builds, once at class initialisation, an int array indexed by InvertStyleFilterType ordinal and
 * sized to the constant count. It records case number 1 for InvertMix0, 2 for InvertMix1 and 3 for
 * InvertMix2.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.InvertStyleFilterType;

// Ordinal lookup table for switches over InvertStyleFilterType.
public abstract class InvertStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$InvertStyleFilterType;

    static {
        int[] ordinals = new int[InvertStyleFilterType.values().length];
        // Swallowing NoSuchFieldError leaves a missing constant's entry at 0 and lets the other
        // entries be filled.
        try {
            ordinals[InvertStyleFilterType.InvertMix0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InvertStyleFilterType.InvertMix1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InvertStyleFilterType.InvertMix2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$InvertStyleFilterType = ordinals;
    }
}
