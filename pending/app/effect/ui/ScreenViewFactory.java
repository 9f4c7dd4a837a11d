package app.effect.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.ViewModelFragment;
import callbacks.ItemCallback;
import callbacks.NoArgCallback;
import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;
import editlocations.EditLocationsWindow;
import effectmodel.RenameUserPresetInput;
import exportwindows.ExportDestinationsWindow;
import exportwindows.ExportFolderWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lambdas.PairCallback;
import presetwindows.PresetActionsMenu;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import thumbnails.ThumbnailAdapter;
import videofilter.ThumbsRefreshJob;
import videofilter.VideoFilterViewModel;
import viewsort.ViewSortWindow;
import com.bumptech.glide.RequestManager;

/**
 * Shared factory for the fragment's windows and actions; the index selects what is produced.
 */
public final class ScreenViewFactory extends Lambda implements Function0 {
  public final int index;
  public final VideoFiltersFragment host;

  /**
   * The index picks the branch in every method here, so the same value must stay paired with the
   * same kind of object the caller expects.
   */
  public ScreenViewFactory(VideoFiltersFragment host, int index) {
    super(0);
    this.index = index;
    this.host = host;
  }

  /**
   * Every branch returns the host's view model owner; the index has no effect on the result.
   */
  public final ViewModelProvider.Factory resolveViewModelOwner() {
    int index = this.index;
    ViewModelFragment host = this.host;
    switch (index) {
      case 4:
        return host.getViewModelOwner();
      case 7:
        return host.getViewModelOwner();
      case 8:
        return host.getViewModelOwner();
      default:
        return host.getViewModelOwner();
    }
  }

  /**
   * Index 0 builds the import sources editor, and any other index builds the export destinations
   * editor, each wired to its own view model.
   */
  public final EditLocationsWindow createEditLocationsWindow() {
    int index = this.index;
    VideoFiltersFragment host = this.host;
    switch (index) {
      case 0: {
        EditLocationsWindow window = new EditLocationsWindow(host.i0());
        window.setOnItemsReordered(new ImportItemsReorderedReference(host.getImportViewModel()));
        window.setOnWindowClosed(new NoArgCallback(host.getImportViewModel(), 1));
        String title = host.getString(R.string.edit_sources__title);
        window.setTitle(title);
        return window;
      }
      default: {
        EditLocationsWindow window = new EditLocationsWindow(host.i0());
        window.setOnItemsReordered(new ExportItemsReorderedReference(host.getExportViewModel()));
        window.setOnWindowClosed(new NoArgCallback(host.getExportViewModel(), 2));
        String title = host.getString(R.string.edit_destinations__title);
        window.setTitle(title);
        return window;
      }
    }
  }

  /**
   * Index 9 may start a thumbnail refresh, and any other index resets the rename input to an empty
   * name with a zero value.
   */
  public final void handleVideoFilterAction() {
    int index = this.index;
    ViewModelFragment host = this.host;
    switch (index) {
      case 9: {
        VideoFilterViewModel viewModel = (VideoFilterViewModel) host.getViewModel();
        // The refresh runs only for a video asset, and only when thumbnails are not ready or a
        // refresh is already pending.
        if ((!((videofilter.VideoFilterState) viewModel.getState()).thumbsReady || viewModel.pendingRefresh)
            && viewModel.getCurrentAsset() instanceof MediaAsset.Video) {
          // The presets request flag is set before the job starts, so it is already set by the
          // time the job runs.
          viewModel.setPresetsRequested(true);
          ThumbsRefreshJob job = new ThumbsRefreshJob(viewModel, null);
          // Starts the job in the view model's coroutine scope
          l3.R0(viewModel.scope, null, null, job, 3);
        }
        return;
      }
      default:
        ((VideoFilterViewModel) host.getViewModel()).updateRenameState(new RenameUserPresetInput(0, ""));
        return;
    }
  }

  /**
   * Returns the window, adapter or owner chosen by the index; indexes 9 and 11 run an action and
   * return Unit instead.
   */
  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    int index = this.index;
    VideoFiltersFragment host = this.host;
    switch (index) {
      case 0:
        return createEditLocationsWindow();
      case 1:
        return createEditLocationsWindow();
      // Each click, touch-outside and close event is forwarded to the export view model; the
      // second argument picks which handler the callback runs.
      case 2: {
        Context context = host.i0();
        ExportDestinationsWindow destinationsWindow = new ExportDestinationsWindow(context);
        destinationsWindow.setOnItemClick(new ItemCallback(host.getExportViewModel(), 6));
        destinationsWindow.setOnAddEditDestinationClick(new NoArgCallback(host.getExportViewModel(), 3));
        destinationsWindow.setOnTouchOutside(new NoArgCallback(host.getExportViewModel(), 4));
        destinationsWindow.setOnWindowClosed(new NoArgCallback(host.getExportViewModel(), 5));
        return destinationsWindow;
      }
      case 3: {
        Context context = host.i0();
        ExportFolderWindow folderWindow = new ExportFolderWindow(context);
        folderWindow.setOnExportClick(new NoArgCallback(host.getExportViewModel(), 6));
        folderWindow.setOnLogoutClick(new ItemCallback(host.getExportViewModel(), 7));
        folderWindow.setOnAddFolderClick(new ItemCallback(host.getExportViewModel(), 8));
        folderWindow.setOnItemClick(new FolderClickReference(host.getExportViewModel()));
        folderWindow.setOnPathItemClick(new ItemCallback(host.getExportViewModel(), 9));
        folderWindow.setOnTouchOutside(new NoArgCallback(host.getExportViewModel(), 7));
        folderWindow.setOnWindowClosed(new NoArgCallback(host.getExportViewModel(), 8));
        return folderWindow;
      }
      case 4:
        return resolveViewModelOwner();
      case 5: {
        RequestManager requests = host.getGlideRequests();
        return new ThumbnailAdapter(requests);
      }
      case 6: {
        Context context = host.i0();
        ViewSortWindow viewSortWindow = new ViewSortWindow(context);
        viewSortWindow.setOnViewTypeChanged(new ItemCallback(host.getImportViewModel(), 12));
        viewSortWindow.setOnViewSortDirectionChanged(new ItemCallback(host.getImportViewModel(), 13));
        viewSortWindow.setOnViewFieldChanged(new ItemCallback(host.getImportViewModel(), 14));
        viewSortWindow.setOnWindowClosed(new NoArgCallback(host.getImportViewModel(), 12));
        return viewSortWindow;
      }
      case 7:
        return resolveViewModelOwner();
      case 8:
        return resolveViewModelOwner();
      // Indexes 9 and 11 share the same action method, which only starts a refresh when the index
      // is exactly 9; for 11 it resets the rename input.
      case 9:
        handleVideoFilterAction();
        return unit;
      case 10:
        return resolveViewModelOwner();
      case 11:
        handleVideoFilterAction();
        return unit;
      case 12: {
        Context context = host.i0();
        RenamePresetWindow renameWindow = new RenamePresetWindow(context);
        renameWindow.setOnOpened(new OpenedCallback(host, 1));
        // Closing the rename window runs this factory with index 11, which resets the rename
        // input.
        renameWindow.setOnClosed(new ScreenViewFactory(host, 11));
        renameWindow.setOnKeyboardVisibilityChanged(new PresetInputCallback(host, 19));
        renameWindow.setOnNameChanged(new PresetWindowCallback(host, 6));
        renameWindow.setOnRenamedPreset(new RenamedPresetCallback(host, 1));
        return renameWindow;
      }
      case 13: {
        Context context = host.i0();
        SavePresetWindow saveWindow = new SavePresetWindow(context);
        saveWindow.setOnOpened(new PresetWindowCallback(host, 7));
        // The close callback holds the save window itself as well as the host.
        saveWindow.setOnClosed(new PairCallback(15, host, saveWindow));
        saveWindow.setOnKeyboardVisibilityChanged(new PresetInputCallback(host, 20));
        saveWindow.setOnNameChanged(new PresetInputCallback(host, 21));
        saveWindow.setOnSavePreset(new PresetInputCallback(host, 22));
        return saveWindow;
      }
      // Indexes 14 and above all build the preset actions menu.
      default: {
        Context context = host.i0();
        PresetActionsMenu actionsMenu = new PresetActionsMenu(context);
        actionsMenu.setOnRename(new PresetWindowCallback(host, 8));
        actionsMenu.setOnShare(new PresetWindowCallback(host, 9));
        actionsMenu.setOnDelete(new PresetWindowCallback(host, 10));
        return actionsMenu;
      }
    }
  }
}
