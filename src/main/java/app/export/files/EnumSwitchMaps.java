/*
 * Builds, once when the class loads, lookup tables that turn an enum constant's ordinal into a
 * small fixed case number for switches over the gallery media type and the two title alignments.
 * Each table is sized to the enum's current value count, and slots for ordinals not listed stay 0.
 * Because the case numbers are written through ordinal() at runtime, reordering an enum's
 * constants does not change which case number each constant gets.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment;
import com.pelnodor.luma.domain.entity.title.VerticalAlignment;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by GalleryMediaType ordinal: Thumbnails gives 1 and List gives 2; any other constant
     * reads 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$gallery$GalleryMediaType;
    /**
     * Indexed by VerticalAlignment ordinal: Top gives 1, Bottom 2 and Middle 3, so switch code
     * compares these numbers and not the ordinals.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment;
    /**
     * Indexed by HorizontalAlignment ordinal: Left gives 1, Right 2 and Centered 3; unlisted
     * constants read 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$title$HorizontalAlignment;

    // Ordinal lookup tables for switches over these enums; constants missing at runtime are skipped.
    static {
        int[] galleryMediaTypes = new int[GalleryMediaType.values().length];
        try {
            galleryMediaTypes[GalleryMediaType.Thumbnails.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            galleryMediaTypes[GalleryMediaType.List.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$gallery$GalleryMediaType = galleryMediaTypes;
        int[] verticalAlignments = new int[VerticalAlignment.values().length];
        try {
            verticalAlignments[VerticalAlignment.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            verticalAlignments[VerticalAlignment.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            verticalAlignments[VerticalAlignment.Middle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$title$VerticalAlignment = verticalAlignments;
        int[] horizontalAlignments = new int[HorizontalAlignment.values().length];
        try {
            horizontalAlignments[HorizontalAlignment.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalAlignments[HorizontalAlignment.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            horizontalAlignments[HorizontalAlignment.Centered.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$title$HorizontalAlignment = horizontalAlignments;
    }
}
