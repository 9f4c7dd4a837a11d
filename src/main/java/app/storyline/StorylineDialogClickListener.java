package app.storyline;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

/**
 * Handles a dialog button click on the storyline screen. The action depends on the kind chosen
 * when the listener was built, not on which button was pressed. Kind 0 builds a
 * RefreshAudioStateContinuation and kind 1 a ResetLayoutContinuation. Each is passed to l3.R0
 * together with the view model's scope. Any other kind updates state and deletes the selected
 * assets.
 */
public final class StorylineDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final StorylineFragment fragment;

    public StorylineDialogClickListener(final StorylineFragment storylineFragment, final int ordinal) {
        this.kind = ordinal;
        this.fragment = storylineFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            case 0: {
                final StorylineFragment this$0 = this.fragment;
                final int defaultPosition = StorylineFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final StoryLineViewModel viewModel = (StoryLineViewModel)this$0.getViewModel();
                // The continuation starts with a null parent. The trailing 3 goes with the two
                // null arguments in the call to R0.
                l3.R0(viewModel.scope, null, null, new RefreshAudioStateContinuation(viewModel, null), 3);
                return;
            }
            case 1: {
                final StorylineFragment this$2 = this.fragment;
                final int defaultPosition2 = StorylineFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final StoryLineViewModel viewModel2 = (StoryLineViewModel)this$2.getViewModel();
                l3.R0(viewModel2.scope, null, null, new ResetLayoutContinuation(viewModel2, null), 3);
                return;
            }
            // Handles every kind other than 0 and 1, not only 2.
            default: {
                final StorylineFragment this$3 = this.fragment;
                final int defaultPosition3 = StorylineFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                final StoryLineViewModel viewModel3 = (StoryLineViewModel)this$3.getViewModel();
                // The mask -1 keeps all of the first 32 parameters. The mask 2147483645 has only
                // bit 1 clear, which covers parameter 34, so only that parameter is set to false.
                viewModel3.updateState(ViewState.copy$default((ViewState)viewModel3.getState(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0, 0.0f, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1, 2147483645));
                // Called after the state update, so the deletion starts from a state in which that
                // property is already false.
                viewModel3.deleteSelectedAssets();
                return;
            }
        }
    }
}
