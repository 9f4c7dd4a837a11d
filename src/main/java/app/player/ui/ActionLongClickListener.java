/*
 * Handles long presses for four different fragments. The owner is held as a plain Fragment and
 * cast back to the concrete type that the action code selects, so the code and the fragment given
 * to the constructor must match or the cast throws ClassCastException. Codes 0 and 1 pass a
 * coroutine built with the fragment and the pressed view to l3.R0 and consume the press. Code 2
 * asks the project list's tooltip view model to show its tooltip. Every other code marks a long
 * press as active on the storyline fragment and its gesture view model.
 */
package app.player.ui;

import android.view.View;

import app.player.ui2.PlayerRenderCoroutine;
import app.player.ui2.TitlePreviewFragment;
import app.tooltip.TooltipViewModel;
import app.ui.TooltipFragment;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment.Companion;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int action;
    /**
     * Typed as the common Fragment base because the branches need four different fragment classes.
     */
    public final androidx.fragment.app.Fragment owner;

    public ActionLongClickListener(androidx.fragment.app.Fragment tooltipFragment, int i) {
        this.action = i;
        this.owner = tooltipFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.action;
        androidx.fragment.app.Fragment tooltipFragment = this.owner;
        switch (i) {
            case 0:
                {
                    ImagePreviewFragment imagePreviewFragment = (ImagePreviewFragment) tooltipFragment;
                    int i2 = ImagePreviewFragment.initialValue;
                    Intrinsics.checkNotNullParameter(imagePreviewFragment, "this$0");
                    com.google.android.gms.internal.measurement.l3.R0(r_2.J(imagePreviewFragment), null, null, new ClipModeLongClickCoroutine(imagePreviewFragment, view, null), 3);
                    // Returning true marks the long press as consumed, so the view does not also
                    // fire its ordinary click when the finger lifts.
                    return true;
                }
            case 1:
                {
                    TitlePreviewFragment titlePreviewFragment = (TitlePreviewFragment) tooltipFragment;
                    int i2 = TitlePreviewFragment.initialValue;
                    Intrinsics.checkNotNullParameter(titlePreviewFragment, "this$0");
                    com.google.android.gms.internal.measurement.l3.R0(r_2.J(titlePreviewFragment), null, null, new PlayerRenderCoroutine(titlePreviewFragment, view, null), 3);
                    return true;
                }
            case 2:
                {
                    ProjectListFragment fragment = (ProjectListFragment) tooltipFragment;
                    Companion companion = ProjectListFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ((TooltipViewModel) fragment.tooltipViewModelDelegate.getValue()).setShouldShowTooltip(true);
                    // Returning false leaves the press unconsumed, so the normal click handling of
                    // the view can still follow the tooltip request.
                    return false;
                }
            default:
                {
                    StorylineFragment fragment = (StorylineFragment) tooltipFragment;
                    int i2 = StorylineFragment.initialValue;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The fragment's own flag is set together with the gesture view model, so both
                    // see the long press; nothing in this listener clears either of them.
                    fragment.isLongPressActive = true;
                    fragment.getGestureViewModel().setGestureActive(true);
                    return true;
                }
        }
    }
}
