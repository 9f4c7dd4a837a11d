/*
 * Records, on every scroll change of a list, the adapter position of the first visible item and
 * how far that item's top sits from the list's top padding, in the owning fragment's view state.
 * The three kinds run the same steps against different fragment, view model and state types. Each
 * writes the position and then the offset in two separate setViewState calls. The scroll values
 * passed to onScrollChange are ignored; every value comes from the layout manager.
 */
package app.audio.filters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.filters2.AudioFilterViewState;
import app.audio.filters2.AudioFiltersViewModel;


import app.effect.ui.VideoFiltersFragment;
import app.effects.ui.VeldaDexFragment;
import app.obvidor.VeldaDexViewModel;
import app.obvidor.VeldaDexViewState;
import app.audio.filters.AudioFiltersFragment;
import app.ui.ViewModelFragment;
import app.videofilter.VideoFilterViewState;
import app.videofilter.VideoFiltersViewModel;
import app.viewmodel.StateViewModel;
import kotlin.jvm.internal.Intrinsics;

// Stores the first visible list position and its top offset in the view state of the owning fragment.
public final class ScrollPositionListener implements View.OnScrollChangeListener {
    // 0: audio filters, 1: frame fit, otherwise video filters.
    public final int kind;
    /**
     * Supplies the layout manager that both values are read from; the view passed to
     * onScrollChange is not used.
     */
    public final RecyclerView recyclerView;
    /**
     * Cast to the fragment type chosen by kind, so kind and fragment must agree or onScrollChange
     * throws ClassCastException.
     */
    public final ViewModelFragment fragment;

    public ScrollPositionListener(RecyclerView recyclerView, ViewModelFragment fragment, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int kind = this.kind;
        // Shared by all branches and left at 0 when the layout manager has no attached child, as
        // with an empty list.
        int offset = 0;
        RecyclerView recyclerView = this.recyclerView;
        ViewModelFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                AudioFiltersFragment audioFiltersFragment = (AudioFiltersFragment) fragment;
                AudioFiltersFragment.Companion audioFilterFragmentCompanion = AudioFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // With no layout manager, or one that is not a LinearLayoutManager, the state is
                // left untouched; GridLayoutManager passes the check because it extends
                // LinearLayoutManager.
                if (layoutManager != null && (layoutManager instanceof LinearLayoutManager)) {
                    StateViewModel audioFiltersViewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                    // Returns RecyclerView.NO_POSITION, which is -1, when nothing is visible, and
                    // that value is stored as it is.
                    int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    AudioFilterViewState audioFilterViewState = (AudioFilterViewState) audioFiltersViewModel.getCurrentValue();
                    // The trailing mask keeps the current value of every field whose argument is a
                    // placeholder; this write and the next use different masks, so each replaces a
                    // different field.
                    audioFiltersViewModel.setViewState(AudioFilterViewState.copy(audioFilterViewState, false, null, null, null, null, null, null, null, null, 0L,
                            null, false, null, false, null, null, false, null, null, firstVisiblePosition, 0, null, null, null, null,
                            null, null, null, null, 2146435071));
                    StateViewModel viewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                    View firstChild = layoutManager.getChildAt(0);
                    if (firstChild != null) {
                        // For a first child whose top is at 40 with a top padding of 16, the
                        // offset is 24; for a child scrolled partly above the padding, with top 4
                        // and padding 16, it is -12.
                        offset = Integer.valueOf(firstChild.getTop() - layoutManager.getPaddingTop()).intValue();
                    }
                    // Re-reads the state instead of reusing audioFilterViewState, which was
                    // captured before the position write.
                    Object currentValue = viewModel.getCurrentValue();
                    viewModel.setViewState(AudioFilterViewState.copy((AudioFilterViewState) currentValue, false, null, null, null, null, null, null, null, null, 0L,
                            null, false, null, false, null, null, false, null, null, 0, offset, null, null, null, null,
                            null, null, null, null, 2145386495));
                    return;
                }
                return;
            case 1:
                VeldaDexFragment veldaDexFragment = (VeldaDexFragment) fragment;
                VeldaDexFragment.Companion dialogFragmentFactory = VeldaDexFragment.Companion;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                Intrinsics.checkNotNullParameter(veldaDexFragment, "this$0");
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                // Same steps as the audio branch, using the VeldaDexFragment view model and
                // VeldaDexViewState.
                if (layoutManager2 != null && (layoutManager2 instanceof LinearLayoutManager)) {
                    StateViewModel viewModel2 = (VeldaDexViewModel) veldaDexFragment.getViewModel();
                    int firstVisiblePosition2 = ((LinearLayoutManager) layoutManager2).findFirstVisibleItemPosition();
                    VeldaDexViewState veldaDexViewState = (VeldaDexViewState) viewModel2.getCurrentValue();
                    // This copy takes two trailing masks, and both differ from those of the offset
                    // write below, so the two writes replace different fields.
                    viewModel2.setViewState(VeldaDexViewState.copy(veldaDexViewState, false, null, 0L, null, null, false, null, false, null, null,
                            false, 0L, 0L, false, null, null, null, null, null, null, false, null, null, null, null,
                            null, null, false, false, null, firstVisiblePosition2, 0, null, null, null, null, null, Integer.MAX_VALUE,
                            127));
                    StateViewModel viewModel3 = (VeldaDexViewModel) veldaDexFragment.getViewModel();
                    View firstChild2 = layoutManager2.getChildAt(0);
                    if (firstChild2 != null) {
                        offset = Integer.valueOf(firstChild2.getTop() - layoutManager2.getPaddingTop()).intValue();
                    }
                    Object currentValue2 = viewModel3.getCurrentValue();
                    viewModel3.setViewState(VeldaDexViewState.copy((VeldaDexViewState) currentValue2, false, null, 0L, null, null, false, null, false, null, null,
                            false, 0L, 0L, false, null, null, null, null, null, null, false, null, null, null, null,
                            null, null, false, false, null, 0, offset, null, null, null, null, null, -1, 126));
                    return;
                }
                return;
            default:
                VideoFiltersFragment videoFiltersFragment = (VideoFiltersFragment) fragment;
                VideoFiltersFragment.Companion companion = VideoFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                Intrinsics.checkNotNullParameter(videoFiltersFragment, "this$0");
                RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                // Taken for any kind other than 0 and 1, and runs the same steps against the video
                // filters view model and VideoFilterViewState.
                if (layoutManager3 != null && (layoutManager3 instanceof LinearLayoutManager)) {
                    StateViewModel viewModel4 = (VideoFiltersViewModel) videoFiltersFragment.getViewModel();
                    int firstVisiblePosition3 = ((LinearLayoutManager) layoutManager3).findFirstVisibleItemPosition();
                    VideoFilterViewState videoFilterViewState = (VideoFilterViewState) viewModel4.getCurrentValue();
                    viewModel4.setViewState(VideoFilterViewState.copy(videoFilterViewState, false, false, null, null, null, 0L, 0L, null, null, null, null,
                            null, false, false, false, 0L, null, null, null, false, null, false, null, 0, null,
                            false, false, false, false, null, firstVisiblePosition3, 0, null, null, null, null, -1073741825, 31));
                    StateViewModel viewModel5 = (VideoFiltersViewModel) videoFiltersFragment.getViewModel();
                    View firstChild3 = layoutManager3.getChildAt(0);
                    if (firstChild3 != null) {
                        offset = Integer.valueOf(firstChild3.getTop() - layoutManager3.getPaddingTop()).intValue();
                    }
                    Object currentValue3 = viewModel5.getCurrentValue();
                    // Like the other branches, it builds the offset write from a fresh read of the
                    // state, so it starts from the state after the position write.
                    viewModel5.setViewState(VideoFilterViewState.copy((VideoFilterViewState) currentValue3, false, false, null, null, null, 0L, 0L, null, null, null, null,
                            null, false, false, false, 0L, null, null, null, false, null, false, null, 0, null,
                            false, false, false, false, null, 0, offset, null, null, null, null, Integer.MAX_VALUE, 31));
                    return;
                }
                return;
        }
    }
}
