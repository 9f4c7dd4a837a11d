/*
 * Builds an int array indexed by FalseColorStyleFilterType ordinal, with one slot per constant.
 * OldRed gets case number 1, Christmas 2 and Blues 3, and any other slot remains 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.FalseColorStyleFilterType;

// Ordinal lookup table for switches over FalseColorStyleFilterType.
public abstract class FalseColorStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$FalseColorStyleFilterType;

    static {
        int[] ordinals = new int[FalseColorStyleFilterType.values().length];
        // Catching NoSuchFieldError means a constant missing at runtime leaves its slot 0 instead
        // of failing class initialisation.
        try {
            ordinals[FalseColorStyleFilterType.OldRed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FalseColorStyleFilterType.Christmas.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FalseColorStyleFilterType.Blues.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$FalseColorStyleFilterType = ordinals;
    }
}
