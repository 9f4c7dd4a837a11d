/*
 * Lookup tables from enum ordinals to case numbers, read by switch statements. One table covers
 * view-type direction, one covers checkmark state, and one covers media folder type. Slots for
 * constants not listed keep 0.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.CheckmarkState;
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

public abstract class ViewSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // In this table, List, Auto and Thumbnails map to 1, 2 and 3, in that order.
        int[] iArr = new int[ViewTypeDirectionType.values().length];
        try {
            // A missing constant is caught and its slot stays 0, so loading the class still
            // succeeds.
            iArr[ViewTypeDirectionType.List.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewTypeDirectionType.Auto.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewTypeDirectionType.Thumbnails.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        // In this table, Default maps to 1, CurrentProject to 2 and OtherProject to 3.
        int[] iArr2 = new int[CheckmarkState.values().length];
        try {
            iArr2[CheckmarkState.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[CheckmarkState.CurrentProject.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[CheckmarkState.OtherProject.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = iArr2;
        // This folder-type table is separate from MediaFolderTypeMapping and numbers things
        // differently. Here Cached is 1, AddLinkToFolder is 2, and ExternalFolder stays 0.
        int[] iArr3 = new int[MediaFolderType.values().length];
        try {
            iArr3[MediaFolderType.Cached.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MediaFolderType.AddLinkToFolder.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = iArr3;
    }
}
