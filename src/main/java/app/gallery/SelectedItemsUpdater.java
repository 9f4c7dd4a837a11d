/*
 * One-argument callback that pushes a gallery selection into the fragment's import media window:
 * it maps each selected item to its file, hands that list to the window, then enables the import
 * button only while the selection is not empty.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import app.ui.importlist.ImportMediaWindow;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class SelectedItemsUpdater extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public SelectedItemsUpdater(GalleryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        List<SelectedItem> items = (List) p0;
        // A null list is rejected here with an exception before the window is looked up or
        // changed.
        Intrinsics.checkNotNullParameter(items, "items");
        ImportMediaWindow importMediaWindow = GalleryFragment.getImportMediaWindow(this.fragment);
        // The new list is pre-sized from collectionSizeOrDefault(items, 10) and keeps the order of
        // items.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (SelectedItem selectedItem : items) {
            arrayList.add(selectedItem.file);
        }
        importMediaWindow.setSelectedItems(arrayList);
        // Runs after setSelectedItems; an empty selection gives the window an empty list and
        // disables the button, while one or more items enables it.
        importMediaWindow.setImportButtonEnabled(!items.isEmpty());
        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
