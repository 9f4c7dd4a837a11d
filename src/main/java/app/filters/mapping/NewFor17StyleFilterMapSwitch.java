/*
 * Fills an int array indexed by NewFor17StyleFilterType ordinal, with one slot per constant, when
 * the class initialises. Thermal gets case number 1, XRay 2 and ColorEdges 3, and any other slot
 * keeps 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.NewFor17StyleFilterType;

// Ordinal lookup table for switches over NewFor17StyleFilterType.
public abstract class NewFor17StyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$NewFor17StyleFilterType;

    static {
        int[] ordinals = new int[NewFor17StyleFilterType.values().length];
        // Each NoSuchFieldError is swallowed, so a constant absent at runtime leaves its slot 0
        // and the remaining slots are still set.
        try {
            ordinals[NewFor17StyleFilterType.Thermal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NewFor17StyleFilterType.XRay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NewFor17StyleFilterType.ColorEdges.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$NewFor17StyleFilterType = ordinals;
    }
}
