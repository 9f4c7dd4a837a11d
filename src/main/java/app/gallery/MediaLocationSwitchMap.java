/*
 * Lookup table for switching on UserMediaLocation: indexing by a constant's ordinal gives 1 for
 * Media, 2 for Imported, and 0 for any other constant.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;

public abstract class MediaLocationSwitchMap {
    // Maps each UserMediaLocation constant to its switch case index
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$gallery$media$UserMediaLocation;

    static {
        int[] indices = new int[UserMediaLocation.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed, leaving its
        // slot at 0.
        try {
            indices[UserMediaLocation.Media.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[UserMediaLocation.Imported.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$gallery$media$UserMediaLocation = indices;
    }
}
