/*
 * Builds, once at class initialisation, an int array with one slot per CircleScreenStyleFilterType
 * constant, indexed by ordinal. It holds case number 1 for Circular, 2 for Target and 3 for
 * SoftCircles, and any other slot keeps 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.CircleScreenStyleFilterType;

// Ordinal lookup table for switches over CircleScreenStyleFilterType.
public abstract class CircleScreenStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$CircleScreenStyleFilterType;

    static {
        int[] ordinals = new int[CircleScreenStyleFilterType.values().length];
        // A NoSuchFieldError is caught and ignored, so a missing constant leaves its slot 0
        // without stopping the assignments after it.
        try {
            ordinals[CircleScreenStyleFilterType.Circular.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CircleScreenStyleFilterType.Target.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CircleScreenStyleFilterType.SoftCircles.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$CircleScreenStyleFilterType = ordinals;
    }
}
