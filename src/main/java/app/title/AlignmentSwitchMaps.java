/*
 * Builds two lookup tables that turn VerticalAlignment and HorizontalAlignment constants into
 * small case numbers, indexed by each constant's ordinal. The static block fills both arrays once,
 * when the class is first loaded, and callers then read them through the public final fields.
 */
package app.title;

import com.pelnodor.luma.domain.entity.title.HorizontalAlignment;
import com.pelnodor.luma.domain.entity.title.VerticalAlignment;

public abstract class AlignmentSwitchMaps {
    /**
     * Indexed by VerticalAlignment ordinal: Top gives 1, Middle 2 and Bottom 3, while any other
     * constant keeps the array's default of 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$title$HorizontalAlignment;

    static {
        int[] verticalMap = new int[VerticalAlignment.values().length];
        // Each entry sits in its own try, so if one constant is missing at run time, raising
        // NoSuchFieldError, only that slot stays 0 and the following entries are still filled.
        try {
            verticalMap[VerticalAlignment.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            verticalMap[VerticalAlignment.Middle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            verticalMap[VerticalAlignment.Bottom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment = verticalMap;
        // Sized by the enum's own values() length, so every ordinal is a valid index and unlisted
        // constants read as 0.
        int[] horizontalMap = new int[HorizontalAlignment.values().length];
        try {
            horizontalMap[HorizontalAlignment.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalMap[HorizontalAlignment.Centered.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalMap[HorizontalAlignment.Right.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$title$HorizontalAlignment = horizontalMap;
    }
}
