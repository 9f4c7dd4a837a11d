/*
 * Fills, at class initialisation, an int array indexed by GloomStyleFilterType ordinal and sized
 * to its constant count. Gloom maps to case 1, Photocopy to 2 and TimeFade to 3, and other entries
 * stay 0.
 */
package app.filters.mapping;

import com.pelnodor.luma.domain.entity.filters.video.style.GloomStyleFilterType;

// Ordinal lookup table for switches over GloomStyleFilterType.
public abstract class GloomStyleFilterMapSwitch {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$GloomStyleFilterType;

    static {
        int[] ordinals = new int[GloomStyleFilterType.values().length];
        // Each NoSuchFieldError is swallowed, so an absent constant keeps entry 0 and the later
        // entries are still written.
        try {
            ordinals[GloomStyleFilterType.Gloom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GloomStyleFilterType.Photocopy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GloomStyleFilterType.TimeFade.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$video$style$GloomStyleFilterType = ordinals;
    }
}
