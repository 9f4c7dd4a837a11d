/*
 * Builds an int array with one entry per DotScreenStyleFilterType constant, indexed by ordinal. It
 * records case number 1 for Dot, 2 for BigDot and 3 for DotMix, and leaves 0 for any other
 * constant.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.DotScreenStyleFilterType;

// Ordinal lookup table for switches over DotScreenStyleFilterType.
public abstract class DotScreenStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$DotScreenStyleFilterType;

    static {
        int[] ordinals = new int[DotScreenStyleFilterType.values().length];
        // Each NoSuchFieldError is swallowed, so a constant absent at runtime keeps entry 0 and
        // the later assignments still run.
        try {
            ordinals[DotScreenStyleFilterType.Dot.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DotScreenStyleFilterType.BigDot.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DotScreenStyleFilterType.DotMix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$DotScreenStyleFilterType = ordinals;
    }
}
