/*
 * Lookup table from TrimSide ordinal to a case number: 1 for LEFT, 2 for RIGHT and 0 for any other
 * constant.
 */
package app.player4;

import com.pelnodor.luma.domain.entity.TrimSide;

public abstract class TrimSideMapping {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide;

    static {
        int[] mapping = new int[TrimSide.values().length];
        // If a named constant is missing at run time, NoSuchFieldError is caught and its slot
        // stays 0.
        try {
            mapping[TrimSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TrimSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide = mapping;
    }
}
