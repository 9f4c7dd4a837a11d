package app.effect.ui;

import callbacks.ItemCallback;
import callbacks.NoArgCallback;
import com.pelnodor.luma.domain.entity.FileType;
import importbrowser.ImportBrowserWindow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.ArrayUtils;

/**
 * Builds the import browser window; only effect presets, LUT presets and folders are enabled in
 * it.
 */
public final class ImportBrowserWindowFactory extends Lambda implements Function0 {
  public final VideoFiltersFragment fragment;

  public ImportBrowserWindowFactory(VideoFiltersFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    VideoFiltersFragment fragment;
    ImportBrowserWindow window = new ImportBrowserWindow((fragment = this.fragment).requireContext());
    // File types outside this list are not enabled in the window.
    window.setEnabledItems(ArrayUtils.toList(new FileType[]{FileType.Preset.VideoEffectPreset.INSTANCE,
        FileType.Preset.Lut.INSTANCE, FileType.Folder.INSTANCE}));
    // Close, selection, navigation, sorting and download events all go to the import view model;
    // the number picks the handler.
    window.setOnWindowClosed(new NoArgCallback(fragment.getImportViewModel(), 9));
    window.setOnItemSelected(new ItemCallback(fragment.getImportViewModel(), 10));
    window.setOnNavigationItemClick(new ItemCallback(fragment.getImportViewModel(), 11));
    window.setOnSortingButtonClick(new NoArgCallback(fragment.getImportViewModel(), 10));
    window.setOnDownloadButtonClick(new NoArgCallback(fragment.getImportViewModel(), 11));
    return window;
  }
}
