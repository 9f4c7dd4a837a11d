/*
 * Forwards a dialog button choice on the player screen to the fragment's PlayerViewModel. Action 0
 * resets the clip selection and every other action keeps it. The button index passed to onClick is
 * not read, and the result depends only on the action code fixed at construction. Reset and keep
 * therefore each need their own instance with the matching code.
 */
package app.player3;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import app.player.PlayerFragmentCompanion;
import app.player4.PlayerViewModel;
import app.ui.ViewModelFragment;

public final class PlayerDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final PlayerFragment fragment;

    public PlayerDialogClickListener(PlayerFragment playerFragment, int i) {
        this.action = i;
        this.fragment = playerFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        // getViewModel is cast to PlayerViewModel, so the fragment's view model must be of that
        // type or the cast throws.
        PlayerFragment viewModelFragment = this.fragment;
        switch (i2) {
            case 0: {
                PlayerFragmentCompanion companion = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                ((PlayerViewModel) viewModelFragment.getViewModel()).resetClipSelection();
                return;
            }
            default: {
                PlayerFragmentCompanion companion = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                ((PlayerViewModel) viewModelFragment.getViewModel()).keepClipSelection();
                return;
            }
        }
    }
}
