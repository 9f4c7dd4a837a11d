/*
 * Holds a lookup table, built once when the class loads, that turns a TrimSide ordinal into a
 * switch case number.
 */
package app.player3;

import com.pelnodor.luma.domain.entity.TrimSide;

// Maps TrimSide ordinals to the case numbers used by switches over TrimSide
public abstract class TrimSideWhenMappings {

    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide;

    static {
        int[] caseByOrdinal = new int[TrimSide.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught here, so that
        // slot keeps its default of 0.
        try {
            caseByOrdinal[TrimSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseByOrdinal[TrimSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$TrimSide = caseByOrdinal;
    }
}
