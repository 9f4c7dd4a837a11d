/*
 * Builds lookup tables that turn an enum constant's ordinal into a fixed case number, so a switch
 * on SearchMediaLibrary, MediaFolderType, ViewSortDirectionType or ViewTypeDirectionType can
 * branch on 1, 2 or 3 instead of raw ordinals. Each table is sized to its enum's values().length
 * at load time and is filled once, in the static initializer, when the class is first used.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary;
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by ordinal. A slot left at 0 means that constant has no case, and 0 is never used as
     * a case number.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$gallery$SearchMediaLibrary;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$storyblocks$MediaFolderType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortDirectionType;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewTypeDirectionType;

    static {
        int[] searchMediaLibraryMap = new int[SearchMediaLibrary.values().length];
        try {
            // Each store sits in its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves only its own slot at 0 while the rest of the table is still filled.
            searchMediaLibraryMap[SearchMediaLibrary.Current.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchMediaLibraryMap[SearchMediaLibrary.ValsaraFolder.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$gallery$SearchMediaLibrary = searchMediaLibraryMap;
        // Example: if Cached, ExternalFolder and RootLinkToFolder had ordinals 2, 0 and 1, the
        // table would be [2, 3, 1]. Reordering the enum moves the indices but keeps each
        // constant's case number.
        int[] mediaFolderTypeMap = new int[MediaFolderType.values().length];
        try {
            mediaFolderTypeMap[MediaFolderType.Cached.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaFolderTypeMap[MediaFolderType.ExternalFolder.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaFolderTypeMap[MediaFolderType.RootLinkToFolder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$storyblocks$MediaFolderType = mediaFolderTypeMap;
        int[] sortDirectionMap = new int[ViewSortDirectionType.values().length];
        try {
            sortDirectionMap[ViewSortDirectionType.Ascending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortDirectionMap[ViewSortDirectionType.Descending.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortDirectionType = sortDirectionMap;
        int[] viewTypeMap = new int[ViewTypeDirectionType.values().length];
        try {
            viewTypeMap[ViewTypeDirectionType.Auto.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[ViewTypeDirectionType.List.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[ViewTypeDirectionType.Thumbnails.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewTypeDirectionType = viewTypeMap;
    }
}
