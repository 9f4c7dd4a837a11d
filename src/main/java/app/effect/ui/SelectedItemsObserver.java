/*
 * Observer that copies the selected items into the import browser window. It maps each
 * SelectedItem to its file, sets those files as the window's selection, and enables the import
 * button only when something is selected.
 */
package app.effect.ui;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import app.ui.importlist.ImportMediaWindow;
import app.gallery.SelectedItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedItemsObserver extends Lambda implements Function1 {
  public final VideoFiltersFragment fragment;

  public SelectedItemsObserver(VideoFiltersFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    List items = (List) value;
    ImportMediaWindow window = VideoFiltersFragment.getImportBrowserWindow(fragment);
    ArrayList<ExportImportModel.FileModel> files =
        new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      files.add(((SelectedItem) iterator.next()).file);
    }
    window.setSelectedItems(files);
    // For example, three selected items give three files and an enabled button, while an empty
    // list clears the selection and disables the button.
    window.setImportButtonEnabled(!items.isEmpty());
    return Unit.INSTANCE;
  }
}
