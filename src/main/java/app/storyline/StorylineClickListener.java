/*
 * Routes clicks on the storyline screen to the fragment's view models, one branch per fixed index.
 * Most branches do one of three things: hand a job object with a scope and dispatcher to l3.R0,
 * call a single view-model method, or copy the storyline ViewState with one argument changed.
 * Index 8 builds the layouts popup, places it above the layouts button and marks the current
 * layout. Index 14 checks whether linking is allowed before either handing over the link task or
 * showing a dialog. Any index other than 0 to 14 hands over the split job.
 */
package app.storyline;

import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.editor3.EmptySelection;
import app.gallery.GalleryViewModel;
import app.presets2.DismissListenerAdapter;
import app.projects2.ProjectListPlayerState;
import app.project.ProjectListViewModel;
import app.scene.HeadersMixersVisibility;
import app.scene.SceneLayout;
import app.scene.SelectionMode;
import app.ui.DialogActionListener;
import app.ui.binding.LayoutViews;
import app.ui.binding.StorylineBinding;
import app.ui.clipboard.LayoutsWindow;
import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import kotlinx.coroutines.Dispatchers;
import ui.storyline.touch.FilterKind;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click handler for the storyline screen; {@code index} selects which button it serves.
 */
public final class StorylineClickListener implements View.OnClickListener {

    /**
     * Set once at construction and checked on each click, so one instance serves one button.
     */
    public final int index;
    /**
     * Every branch reaches its view models, binding and context through this fragment.
     */
    public final StorylineFragment fragment;

    public StorylineClickListener(StorylineFragment storylineFragment, int index) {
        this.index = index;
        this.fragment = storylineFragment;
    }

    @Override
    public final void onClick(View view) {
        StorylineFragment storylineFragment = this.fragment;
        switch (this.index) {
            case 0:
                StoryLineViewModel storyLineViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                RemoveSelectedAssetsContinuation removeSelectedAssetsContinuation = new RemoveSelectedAssetsContinuation(storyLineViewModel, null);
                // The removal job receives the view model's own coroutine scope and io dispatcher.
                l3.R0(storyLineViewModel.coroutineScope, storyLineViewModel.ioDispatcher, null, removeSelectedAssetsContinuation, 2);
                break;
            case 1:
                ((StoryLineViewModel) storylineFragment.getViewModel()).refreshTracks();
                break;
            case 2:
                // This job uses the fragment's lifecycle scope instead, with no dispatcher given.
                l3.R0(r_2.J(storylineFragment.getLifecycleScope()), null, null, new ShowAddClipPopupJob(storylineFragment, null), 3);
                break;
            case 3:
                ((StoryLineViewModel) storylineFragment.getViewModel()).onActionButtonClick();
                break;
            case 4:
                ((StoryLineViewModel) storylineFragment.getViewModel()).resetTrim();
                break;
            // The gallery hears of the drive change first, then the project is saved with a reason
            // string, and then missing media are checked with a fragment callback.
            case 5:
                ((GalleryViewModel) storylineFragment.clipboardViewModel.getValue()).onExternalDriveChanged();
                ((StoryLineViewModel) storylineFragment.getViewModel()).saveProject(((StoryLineViewModel) storylineFragment.getViewModel()).getProject(), false, "StorylineFragment::update external drive");
                storylineFragment.getMediaViewModel().checkMissingMedia(new StorylineCallback2(storylineFragment, 20));
                break;
            case 6:
                StoryLineViewModel panelViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                // -32769 is ~(1 << 15), so only argument 15 becomes true and the rest of the state
                // is kept.
                panelViewModel.setViewState(ViewState.copy$default((ViewState) panelViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, true, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -32769, Integer.MAX_VALUE));
                break;
            case 7:
                storylineFragment.getDragViewModel().setSelection(EmptySelection.INSTANCE);
                storylineFragment.getTrimViewModel().reset();
                break;
            case 8:
                LayoutsWindow layoutsWindow = new LayoutsWindow(storylineFragment.requireContext());
                layoutsWindow.setOnLayoutClick(new StorylineCallback2(storylineFragment, 24));
                layoutsWindow.setOnWindowClosed(new StorylineFragmentAction(storylineFragment, 12));
                // The window is stored on the fragment before it is shown.
                storylineFragment.storylineMenu = layoutsWindow;
                ViewBinding bindingHolder = storylineFragment.binding;
                View layoutsButton = ((StorylineBinding) bindingHolder).btnLayouts;
                SceneLayout sceneLayout = ((ViewState) ((StoryLineViewModel) storylineFragment.getViewModel()).getCurrentValue()).timeLineLayoutScheme;
                PopupWindow popupWindow = layoutsWindow.popupWindow;
                popupWindow.setOnDismissListener(new DismissListenerAdapter(layoutsWindow, 21));
                View contentView = popupWindow.getContentView();
                // -2 is WRAP_CONTENT for both sides, and measure(0, 0) uses unspecified specs, so
                // the content reports the natural size the offsets below rely on.
                popupWindow.setWidth(-2);
                popupWindow.setHeight(-2);
                contentView.measure(0, 0);
                int measuredWidth = -contentView.getMeasuredWidth();
                int measuredHeight = -contentView.getMeasuredHeight();
                // The offsets put the popup above the button with its right edge at the button's
                // centre. For a 100x40 button and 300x200 content, x is 50 - 300 = -250 and y is
                // -200 - 40 plus the margin dimension, which lifts the popup's bottom to the
                // button's top before the margin shifts it down.
                popupWindow.showAsDropDown(layoutsButton, (layoutsButton.getWidth() / 2) + measuredWidth, (measuredHeight - layoutsButton.getHeight()) + layoutsWindow.getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off));
                // Layout ids 1-6 and 13-18 are wide, ids 1-12 are landscape
                int id = sceneLayout.getId();
                // The expression is a range test for 1 to 6; the second test below adds 13 to 18.
                boolean isWide = 1 <= id ? id < 7 : false;
                if (!isWide) {
                    int wideId = sceneLayout.getId();
                    isWide = 13 <= wideId ? wideId < 19 : false;
                }
                int landscapeId = sceneLayout.getId();
                boolean isLandscape = 1 <= landscapeId ? landscapeId < 13 : false;
                LayoutViews layoutViews = layoutsWindow.layoutViews;
                // Exactly one of the four groups is made visible. Id 3 gives landscape wide, id 9
                // landscape narrow, id 15 portrait wide, and id 20 or 0 portrait narrow.
                if (isLandscape && isWide) {
                    Group landscapeWideGroup = layoutViews.grpLandscapeWide;
                    landscapeWideGroup.setVisibility(View.VISIBLE);
                } else if (isLandscape) {
                    Group landscapeNarrowGroup = layoutViews.grpLandscapeNarrow;
                    landscapeNarrowGroup.setVisibility(View.VISIBLE);
                } else if (isWide) {
                    Group portraitWideGroup = layoutViews.grpPortraitWide;
                    portraitWideGroup.setVisibility(View.VISIBLE);
                } else {
                    Group portraitNarrowGroup = layoutViews.grpPortraitNarrow;
                    portraitNarrowGroup.setVisibility(View.VISIBLE);
                }
                ConstraintLayout constraintLayout = layoutViews.root;
                kotlin.sequences.Sequence layoutItems = kotlin.sequences.SequencesKt.filter(androidx.core.view.ViewGroupKt.getChildren(constraintLayout), FilterKind.CLICKABLE);
                java.util.Iterator iterator = layoutItems.iterator();
                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    // Each child's tag must parse as an integer, and a child is selected when its
                    // tag equals the current layout id; a null tag throws NullPointerException and
                    // a non-numeric one throws NumberFormatException.
                    child.setSelected(Integer.parseInt(child.getTag().toString()) == sceneLayout.getId());
                    // Every visited child gets the same click handler from the window.
                    child.setOnClickListener(layoutsWindow.clickHandler);
                }
                break;
            case 9:
                storylineFragment.getTimelineViewModel().refresh();
                break;
            case 10:
                StoryLineViewModel headersViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                // Flips headersVisible and copies mixersVisible unchanged. The first mask, -1,
                // keeps arguments 0 to 31, and 2147418111 clears bit 16, which is argument 48.
                headersViewModel.setViewState(ViewState.copy$default((ViewState) headersViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, new HeadersMixersVisibility(!((ViewState) headersViewModel.getCurrentValue()).headersMixersVisibility.headersVisible, ((ViewState) headersViewModel.getCurrentValue()).headersMixersVisibility.mixersVisible), null, false, null, null, null, null, false, false, false, false, false, false, false, -1, 2147418111));
                break;
            case 11:
                StoryLineViewModel mixersViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                // Same masks as index 10, but this flips mixersVisible and keeps headersVisible.
                mixersViewModel.setViewState(ViewState.copy$default((ViewState) mixersViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, new HeadersMixersVisibility(((ViewState) mixersViewModel.getCurrentValue()).headersMixersVisibility.headersVisible, !((ViewState) mixersViewModel.getCurrentValue()).headersMixersVisibility.mixersVisible), null, false, null, null, null, null, false, false, false, false, false, false, false, -1, 2147418111));
                break;
            case 12:
                StoryLineViewModel selectModeViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                ViewBinding selectBindingHolder = storylineFragment.binding;
                // A checked toggle selects MULTI and an unchecked one selects SINGLE.
                selectModeViewModel.setSelectMode(((StorylineBinding) selectBindingHolder).selectModeToggle.isChecked() ? SelectionMode.MULTI : SelectionMode.SINGLE);
                break;
            // Media is locked and the project list shown before the project-list view model's
            // state is replaced.
            case 13:
                storylineFragment.getMediaViewModel().setLocked(true);
                ((StoryLineViewModel) storylineFragment.getViewModel()).showProjectList(true);
                ProjectListViewModel projectListViewModel = (ProjectListViewModel) storylineFragment.presetViewModel.getValue();
                app.projects2.ViewState projectListViewState = (app.projects2.ViewState) projectListViewModel.getCurrentValue();
                ProjectListPlayerState projectListPlayerState = ProjectListPlayerState.ProjectList;
                // The state is replaced outright by a new one built from
                // ProjectListPlayerState.ProjectList, not copied from the current value.
                projectListViewModel.setViewState(new app.projects2.ViewState(projectListPlayerState));
                break;
            case 14:
                // The link task runs only when the project allows toggling the link, and it goes
                // to l3.R0 with Dispatchers.getIO() rather than the view model's ioDispatcher.
                if (((StoryLineViewModel) storylineFragment.getViewModel()).getProject().checkAbilityToggleLink()) {
                    StoryLineViewModel linkViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                    LinkSelectedClipTask linkSelectedClipTask = new LinkSelectedClipTask(linkViewModel, null);
                    l3.R0(linkViewModel.coroutineScope, Dispatchers.getIO(), null, linkSelectedClipTask, 2);
                } else {
                    // When linking is not allowed, a dialog in TrackEditorDialogStyle shows the
                    // linking-off title and message with a single positive button.
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(storylineFragment.requireActivity(), R.style.TrackEditorDialogStyle);
                    dialogBuilder.setTitle(R.string.linking_off_dialog__title);
                    dialogBuilder.setMessage(R.string.linking_off_dialog__message);
                    dialogBuilder.setPositiveButton(R.string.linking_off_dialog__action_ok, new DialogActionListener(15));
                    dialogBuilder.show();
                }
                break;
            default:
                StoryLineViewModel splitViewModel = (StoryLineViewModel) storylineFragment.getViewModel();
                SplitSelectedAssetsJob splitSelectedAssetsJob = new SplitSelectedAssetsJob(splitViewModel, null, null, null);
                l3.R0(splitViewModel.coroutineScope, splitViewModel.ioDispatcher, null, splitSelectedAssetsJob, 2);
                break;
        }
    }
}
