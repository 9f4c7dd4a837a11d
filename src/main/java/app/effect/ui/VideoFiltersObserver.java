/*
 * State observer for VideoFiltersFragment whose index, fixed at construction, decides how an
 * incoming value is applied. Indices 0 and 1 post opened save and rename states to their windows,
 * 3 switches progress, 4 asks to confirm a preset deletion, 5 forwards an info message to the
 * activity, 6 shows a preset list, and indices from 7 up refresh the thumbnail strip. Every path
 * returns Unit, and branches that read host.binding need the fragment's view to exist.
 */
package app.effect.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.luma_touch.lumafusion.edu.R;
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding;
import app.settings2.DialogClickListener;
import app.settings2.MultiActionClickListener;
import app.videofilter2.OpenedFilterState;
import app.videofilter2.DeleteUserPresetState;
import app.videofilter2.OpenedFilterItemState;
import app.videofilter2.RenameUserPresetState;
import app.videofilter2.OpenedNameEditState;
import app.videofilter2.SaveUserPresetState;
import app.model.InfoMessage;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.singleselect.DismissListener;
import app.viewmodel.StateViewModel;
import runnables.DispatchRunnable;
import app.videofilter.VideoFilterViewState;
import app.videofilter.VideoFiltersViewModel;

public final class VideoFiltersObserver extends Lambda implements Function1 {
  public final int index;
  public final VideoFiltersFragment host;

  public VideoFiltersObserver(VideoFiltersFragment host, int index) {
    super(1);
    this.index = index;
    this.host = host;
  }

  /**
   * Index 6 handles a preset list; any other index ignores the argument and reloads the thumbnail
   * adapter from the current state's videoFilterThumbModelList.
   */
  public final void handlePresetList(List list) {
    int index = this.index;
    VideoFiltersFragment host = this.host;
    switch (index) {
      case 6:
        // An empty list changes nothing, not even the presetsRequested flag.
        if (!list.isEmpty()) {
          // An empty thumbnail adapter makes the view model load presets before the list is shown.
          if (host.getThumbsAdapter().getItemCount() == 0) {
            ((VideoFiltersViewModel) host.getViewModel()).loadPresets();
          }
          // A fragment that is not added skips showing and leaves presetsRequested untouched.
          if (host.isAdded()) {
            StateViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
            VideoFilterViewState state = (VideoFilterViewState) viewModel.getState();
            VideoFilterViewState sameState = (VideoFilterViewState) viewModel.getState();
            // Presets are shown unless the state is already current, meaning the thumb position
            // equals the last updated position, both lists are non-empty and no refresh is
            // flagged. For example, positions 1000 and 1000 with both lists filled and no refresh
            // skip showing, while a last updated position of 500 shows them.
            if ((state.currentVideoThumbPositionMs == sameState.lastUpdatedVideoThumbPositionMs
                && !((VideoFilterViewState) viewModel.getState()).videoFilterThumbModelList.isEmpty()
                && !((VideoFilterViewState) viewModel.getState()).videoFilterPresets.isEmpty()
                && !((VideoFilterViewState) viewModel.getState()).shouldRefreshThumbs ? 1 : 0) == 0) {
              host.getPresetsPanel().showPresets(list, ((VideoFiltersViewModel) host.getViewModel()).getSelectedPresetId());
            }
            ((VideoFiltersViewModel) host.getViewModel()).setPresetsRequested(true);
          }
        }
        return;
      default: {
        // toMutableList makes a new list, so the adapter gets its own list rather than the
        // state's.
        ArrayList presets = (ArrayList) CollectionsKt.toMutableList(((VideoFiltersViewModel) host.getViewModel()).getState().videoFilterThumbModelList);
        host.getThumbsAdapter().setItems(presets);
        // The presets panel is made visible after every thumbnail refresh.
        host.getPresetsPanel().setPresetsVisible(true);
        return;
      }
    }
  }

  @Override
  public final Object invoke(Object value) {
    Unit unit = Unit.INSTANCE;
    int index = this.index;
    VideoFiltersFragment host = this.host;
    switch (index) {
      case 0: {
        SaveUserPresetState saveState = (SaveUserPresetState) value;
        if (saveState instanceof OpenedNameEditState) {
          // Opened states are applied after posting to the window's queue; any other save state is
          // ignored here.
          ViewBinding binding = host.binding;
          FragmentVideoFiltersBinding filtersBinding = (FragmentVideoFiltersBinding) binding;
          DispatchRunnable runnable = new DispatchRunnable(8, host, saveState);
          filtersBinding.savePresetWindow.post(runnable);
        }
        return unit;
      }
      case 1: {
        RenameUserPresetState renameState = (RenameUserPresetState) value;
        // Only OpenedFilterItemState is posted to the rename window; other rename states are
        // ignored here.
        if (renameState instanceof OpenedFilterItemState) {
          ViewBinding binding = host.binding;
          FragmentVideoFiltersBinding filtersBinding = (FragmentVideoFiltersBinding) binding;
          DispatchRunnable runnable = new DispatchRunnable(9, host, renameState);
          filtersBinding.renamePresetWindow.post(runnable);
        }
        return unit;
      }
      case 2:
        return unit;
      // The value must be a non-null Boolean: true shows the progress, false hides it.
      case 3:
        if ((Boolean) value) {
          host.showProgress(false);
        } else {
          host.hideProgress();
        }
        return unit;
      case 4: {
        DeleteUserPresetState deleteState = (DeleteUserPresetState) value;
        // Only an OpenedFilterState opens the confirmation dialog; other delete states do nothing
        // here.
        if (deleteState instanceof OpenedFilterState) {
          OpenedFilterState request = (OpenedFilterState) deleteState;
          FragmentActivity activity = host.getActivity();
          // With no activity, such as when the fragment is detached, no dialog is shown and this
          // request is dropped.
          if (activity != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.DeletePresetDialogStyle);
            builder.setTitle(R.string.user_presets__delete_preset_title);
            builder.setMessage(R.string.user_presets__delete_preset_subtitle);
            // The positive button's listener is given the request itself; cancel and dismiss go to
            // fragment listeners.
            builder.setPositiveButton(R.string.Delete, new DialogClickListener(4, host, request));
            builder.setNegativeButton(R.string.Cancel, new MultiActionClickListener(host, 5));
            builder.setOnDismissListener(new DismissListener(host, 4));
            builder.show();
          }
        }
        return unit;
      }
      case 5: {
        InfoMessage event = (InfoMessage) value;
        // A null message does nothing, so no copy of the state is written.
        if (event != null) {
          host.sendToActivity(event.title, event.message);
          StateViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
          // After the message is forwarded, the state is replaced with a copy built from these
          // arguments; VideoFilterViewState.copy decides which fields change.
          viewModel.setState(VideoFilterViewState.copy((VideoFilterViewState) viewModel.getState(), false, false, null, null, null,
              0L, 0L, null, null, null, null, null, false, false, false, 0L, null, null, null, false, null, false, null,
              0, null, false, false, false, false, null, 0, 0, null, null, null, null, -5, 31));
        }
        return unit;
      }
      case 6:
        handlePresetList((List) value);
        return unit;
      default:
        // Every index above 6 ends here and refreshes the thumbnails, which ignores the list.
        handlePresetList((List) value);
        return unit;
    }
  }
}
