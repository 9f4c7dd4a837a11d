/*
 * Zero-argument factory for VideoFiltersFragment that builds and wires a popup window, returns the
 * view-model factory or the filter list adapter, or runs a view-model action and returns Unit.
 * Indices 0 and 1 build the edit-sources and edit-destinations windows, 2 and 3 the export
 * windows, 6 the view-and-sort window, 12 and 13 the rename and save preset windows, and any
 * unlisted index the user preset menu. Each call builds a new object, and the window branches call
 * requireContext, so they need an attached fragment.
 */
package app.effect.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.ViewModelFragment;
import app.audio.filters.ActionHandler;
import app.editor.preview.PlayerCallbackReference;
import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;
import lorlelia.LorleLiaWindow;
import app.videofilter2.ClosedFilterItemState;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.recording.RecordedAudioImporter;
import app.presets2.UserPresetMenu;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import app.filter.adjust.FilterListAdapter;
import app.titles.EditSourceReorderHandler;
import app.titles.TitleFunctionAdapter;
import app.videofilter.VideoFilterViewState;
import app.videofilter.VideoFiltersViewModel;
import app.viewsort.MediaViewAndSortView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Shared factory for the fragment's windows and actions; the index selects what is produced.
 */
public final class ScreenViewFactory extends Lambda implements Function0 {
  /**
   * This index picks the branch in every method and never changes after construction.
   */
  public final int index;
  public final VideoFiltersFragment host;

  public ScreenViewFactory(VideoFiltersFragment host, int index) {
    super(0);
    this.index = index;
    this.host = host;
  }

  /**
   * Every index reaches host.getViewModelFactory(), so the result does not depend on the index.
   */
  public final ViewModelProvider.Factory resolveViewModelOwner() {
    int index = this.index;
    ViewModelFragment host = this.host;
    switch (index) {
      case 4:
        return host.getViewModelFactory();
      case 7:
        return host.getViewModelFactory();
      case 8:
        return host.getViewModelFactory();
      default:
        return host.getViewModelFactory();
    }
  }

  /**
   * Index 0 wires the window to the import view model as an edit-sources list. Any other index
   * wires it to the export view model as an edit-destinations list; invoke calls this method only
   * with 0 or 1.
   */
  public final LorleLiaWindow createEditLocationsWindow() {
    int index = this.index;
    VideoFiltersFragment host = this.host;
    switch (index) {
      case 0: {
        LorleLiaWindow window = new LorleLiaWindow(host.requireContext());
        window.setOnItemsReordered(new EditSourceReorderHandler(host.getImportViewModel()));
        // Closing is handled by the import view model here, while the branch below sends the same
        // events to the export view model.
        window.setOnWindowClosed(new ActionHandler(host.getImportViewModel(), 14));
        String title = host.getString(R.string.edit_sources__title);
        window.setTitle(title);
        return window;
      }
      default: {
        LorleLiaWindow window = new LorleLiaWindow(host.requireContext());
        window.setOnItemsReordered(new ExportItemsReorderedReference(host.getExportViewModel()));
        window.setOnWindowClosed(new ActionHandler(host.getExportViewModel(), 7));
        String title = host.getString(R.string.edit_destinations__title);
        window.setTitle(title);
        return window;
      }
    }
  }

  /**
   * Index 9 refreshes thumbnails; any other index, which invoke passes only as 11, resets the
   * player state to a closed item state.
   */
  public final void handleVideoFilterAction() {
    int index = this.index;
    ViewModelFragment host = this.host;
    switch (index) {
      case 9: {
        VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
        // Thumbs are updated only for a video asset, and only when they were not yet updated after
        // resume or a refresh is flagged. For example, thumbs already updated after resume with no
        // refresh flag cause no update, while a pending refresh flag triggers one.
        if ((!((VideoFilterViewState) viewModel.getCurrentValue()).isThumbsUpdatedAfterResume || ((VideoFilterViewState) viewModel.getCurrentValue()).shouldRefreshThumbs)
            && viewModel.currentAsset() instanceof MediaAsset.Video) {
          viewModel.updateThumbs();
        }
        return;
      }
      default:
        ((VideoFiltersViewModel) host.getViewModel()).setPlayerState(new ClosedFilterItemState(0, ""));
        return;
    }
  }

  @Override
  public final Object invoke() {
    // Action branches return Unit so that the Function0 contract still yields an Object.
    Unit unit = Unit.INSTANCE;
    int index = this.index;
    VideoFiltersFragment host = this.host;
    switch (index) {
      case 0:
        return createEditLocationsWindow();
      case 1:
        return createEditLocationsWindow();
      case 2: {
        Context context = host.requireContext();
        ExportDestinationsView destinationsWindow = new ExportDestinationsView(context);
        // Item clicks, add or edit, touches outside and closing all go to the export view model.
        destinationsWindow.setOnItemClick(new PlayerCallbackReference(host.getExportViewModel(), 18));
        destinationsWindow.setOnAddEditDestinationClick(new ActionHandler(host.getExportViewModel(), 8));
        destinationsWindow.setOnTouchOutside(new ActionHandler(host.getExportViewModel(), 9));
        destinationsWindow.setOnWindowClosed(new ActionHandler(host.getExportViewModel(), 10));
        return destinationsWindow;
      }
      case 3: {
        Context context = host.requireContext();
        // Folder window for export: the export, logout, add-folder, folder, path, outside-touch
        // and close events are all bound to the export view model.
        ExportInfoWindow folderWindow = new ExportInfoWindow(context);
        folderWindow.setOnExportClick(new ActionHandler(host.getExportViewModel(), 11));
        folderWindow.setOnLogoutClick(new PlayerCallbackReference(host.getExportViewModel(), 19));
        folderWindow.setOnAddFolderClick(new PlayerCallbackReference(host.getExportViewModel(), 20));
        folderWindow.setOnItemClick(new FolderClickReference(host.getExportViewModel()));
        folderWindow.setOnPathItemClick(new PlayerCallbackReference(host.getExportViewModel(), 21));
        folderWindow.setOnTouchOutside(new ActionHandler(host.getExportViewModel(), 12));
        folderWindow.setOnWindowClosed(new ActionHandler(host.getExportViewModel(), 13));
        return folderWindow;
      }
      case 4:
        return resolveViewModelOwner();
      case 5: {
        // The Glide request manager is tied to the fragment, so image loads in the adapter follow
        // the fragment's lifecycle.
        RequestManager requests = Glide.with(host);
        return new FilterListAdapter(requests);
      }
      case 6: {
        Context context = host.requireContext();
        MediaViewAndSortView viewSortWindow = new MediaViewAndSortView(context);
        // Each change of view type, sort direction or sort field is routed to the import view
        // model.
        viewSortWindow.setOnViewTypeChanged(new TitleFunctionAdapter(host.getImportViewModel(), 1));
        viewSortWindow.setOnViewSortDirectionChanged(new TitleFunctionAdapter(host.getImportViewModel(), 2));
        viewSortWindow.setOnViewFieldChanged(new TitleFunctionAdapter(host.getImportViewModel(), 3));
        viewSortWindow.setOnWindowClosed(new ActionHandler(host.getImportViewModel(), 24));
        return viewSortWindow;
      }
      case 7:
        return resolveViewModelOwner();
      case 8:
        return resolveViewModelOwner();
      case 9:
        handleVideoFilterAction();
        return unit;
      case 10:
        return resolveViewModelOwner();
      case 11:
        handleVideoFilterAction();
        return unit;
      case 12: {
        Context context = host.requireContext();
        RenamePresetWindow renameWindow = new RenamePresetWindow(context);
        renameWindow.setOnOpened(new PresetFilterCallback(host, 1));
        // Reuses this factory with index 11 as the close callback, so closing the window runs the
        // reset branch of handleVideoFilterAction.
        renameWindow.setOnClosed(new ScreenViewFactory(host, 11));
        renameWindow.setOnKeyboardVisibilityChanged(new PresetInputCallback(host, 19));
        renameWindow.setOnNameChanged(new PresetWindowCallback(host, 6));
        renameWindow.setOnRenamedPreset(new UserFilterAction(host, 1));
        return renameWindow;
      }
      case 13: {
        Context context = host.requireContext();
        SavePresetWindow saveWindow = new SavePresetWindow(context);
        saveWindow.setOnOpened(new PresetWindowCallback(host, 7));
        // The close handler receives the window itself as well as the fragment.
        saveWindow.setOnClosed(new RecordedAudioImporter(15, host, saveWindow));
        saveWindow.setOnKeyboardVisibilityChanged(new PresetInputCallback(host, 20));
        saveWindow.setOnNameChanged(new PresetInputCallback(host, 21));
        saveWindow.setOnSavePreset(new PresetInputCallback(host, 22));
        return saveWindow;
      }
      default: {
        Context context = host.requireContext();
        // Rename, share and delete in the menu are each handled by a fragment callback.
        UserPresetMenu actionsMenu = new UserPresetMenu(context);
        actionsMenu.setOnRename(new PresetWindowCallback(host, 8));
        actionsMenu.setOnShare(new PresetWindowCallback(host, 9));
        actionsMenu.setOnDelete(new PresetWindowCallback(host, 10));
        return actionsMenu;
      }
    }
  }
}
