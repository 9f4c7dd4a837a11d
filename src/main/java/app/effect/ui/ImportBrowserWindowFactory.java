/*
 * Builds the import browser window for VideoFiltersFragment. It creates an ImportMediaWindow from
 * the fragment's context and enables only video effect presets, LUT presets and folders. It then
 * routes close, selection, navigation, sorting and download events to the fragment's import view
 * model.
 */
package app.effect.ui;

import app.titles.DelegatingFunction;
import app.titles.ViewModelActionReference;
import com.pelnodor.luma.domain.entity.FileType;
import app.ui.importlist.ImportMediaWindow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;

public final class ImportBrowserWindowFactory extends Lambda implements Function0 {
  public final VideoFiltersFragment fragment;

  public ImportBrowserWindowFactory(VideoFiltersFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    VideoFiltersFragment fragment;
    // requireContext throws if the fragment is not attached, so this factory may only run while
    // the fragment is attached.
    ImportMediaWindow window = new ImportMediaWindow((fragment = this.fragment).requireContext());
    // Item types other than these three are not enabled by this call.
    window.setEnabledItems(ArraysKt.toList(new FileType[]{FileType.Preset.VideoEffectPreset.INSTANCE,
        FileType.Preset.Lut.INSTANCE, FileType.Folder.INSTANCE}));
    // Each handler is bound to the import view model that the fragment returns when the window is
    // built.
    window.setOnWindowClosed(new ViewModelActionReference(fragment.getImportViewModel(), 9));
    window.setOnItemSelected(new DelegatingFunction(fragment.getImportViewModel(), 10));
    window.setOnNavigationItemClick(new DelegatingFunction(fragment.getImportViewModel(), 11));
    window.setOnSortingButtonClick(new ViewModelActionReference(fragment.getImportViewModel(), 10));
    window.setOnDownloadButtonClick(new ViewModelActionReference(fragment.getImportViewModel(), 11));
    return window;
  }
}
