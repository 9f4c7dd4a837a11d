/*
 * Reacts to a dialog being cancelled, with the behavior chosen by an integer stored beside the
 * owning fragment. For a speed screen it switches reversing off in the speed view model. For a
 * player screen it passes a ResetProjectState job to l3.R0, but only when a project is loaded. The
 * owner's type must match the chosen mode, or the cast in onCancel fails.
 */
package app.player.reverse;

import android.content.DialogInterface;

import app.player4.PlayerViewModel;
import app.player4.ResetProjectState;

import app.ui.ViewModelFragment;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import speed.SpeedViewModel;

public final class ReverseDialogCancelListener implements DialogInterface.OnCancelListener {
    public final androidx.fragment.app.Fragment owner;
    public final int value;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Mode 0 treats owner as a SpeedFragment; every other value treats it as a PlayerFragment,
        // so a mismatched pair throws ClassCastException on cancel.
        switch (this.value) {
            case 0:
                SpeedFragment speedFragment = (SpeedFragment) this.owner;
                // Fails fast if owner is null before the view model is touched.
                Intrinsics.checkNotNullParameter(speedFragment, "this$0");
                ((SpeedViewModel) speedFragment.getViewModel()).onReverseToggled(false);
                break;
            default:
                PlayerFragment playerFragment = (PlayerFragment) this.owner;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // With no project loaded, cancelling does nothing in this mode.
                if (((PlayerViewModel) playerFragment.getViewModel()).getProject() != null) {
                    PlayerViewModel playerViewModel = (PlayerViewModel) playerFragment.getViewModel();
                    // The job is built on this view model and handed over with the view model's
                    // own scope and dispatcher.
                    l3.R0(playerViewModel.scope, playerViewModel.getDispatcher(), null, new ResetProjectState(playerViewModel, null), 2);
                    break;
                }
                break;
        }
    }

    /**
     * Owner is stored as a plain Fragment, so its concrete type is checked only when the dialog is
     * cancelled.
     */
    public ReverseDialogCancelListener(androidx.fragment.app.Fragment viewModelFragment, int i) {
        this.value = i;
        this.owner = viewModelFragment;
    }
}
