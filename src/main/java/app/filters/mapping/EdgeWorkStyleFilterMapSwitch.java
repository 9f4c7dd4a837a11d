/*
 * Builds, once at class initialisation, an int array indexed by EdgeWorkStyleFilterType ordinal
 * and sized to its constant count. It records case numbers 1 to 6 in the order Lithograph,
 * EdgeWork, PopArt, Abstract, LithoMix and EdgeMix. Any constant not listed keeps 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.EdgeWorkStyleFilterType;

// Ordinal lookup table for switches over EdgeWorkStyleFilterType.
public abstract class EdgeWorkStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$EdgeWorkStyleFilterType;

    static {
        int[] ordinals = new int[EdgeWorkStyleFilterType.values().length];
        // A swallowed NoSuchFieldError leaves that constant's entry 0 and lets the next of the six
        // assignments run.
        try {
            ordinals[EdgeWorkStyleFilterType.Lithograph.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EdgeWorkStyleFilterType.EdgeWork.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EdgeWorkStyleFilterType.PopArt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EdgeWorkStyleFilterType.Abstract.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EdgeWorkStyleFilterType.LithoMix.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EdgeWorkStyleFilterType.EdgeMix.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The static final field receives the array only after all six assignments have been
        // attempted.
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$EdgeWorkStyleFilterType = ordinals;
    }
}
