/*
 * A lookup table from MediaFolderType ordinals to case numbers 1 to 4, read by switch statements
 * on that enum. Any constant not listed keeps 0.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType;

public abstract class MediaFolderTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MediaFolderType.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is swallowed and that slot stays
        // 0, so loading the class still succeeds.
        try {
            iArr[MediaFolderType.AddLinkToFolder.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MediaFolderType.RootLinkToFolder.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MediaFolderType.ExternalFolder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MediaFolderType.Cached.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
