/*
 * Runs one of several player view updates on the fragment, chosen by the action code fixed at
 * construction. Code 0 asks the fragment to update its player view. Codes 1 and 2 both set
 * veldaDexView's info to the Identity transform. Any other code requests a new layout pass on the
 * player container.
 */
package app.player3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import app.model.transform.Identity;
import app.player.PlayerFragmentCompanion;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.FragmentPlayerBinding;

public final class PlayerViewUpdater implements Runnable {

    public final int action;
    public final PlayerFragment fragment;

    public PlayerViewUpdater(PlayerFragment playerFragment, int i) {
        this.action = i;
        this.fragment = playerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Identity identity = Identity.INSTANCE;
        int i = this.action;
        PlayerFragment playerFragment = this.fragment;
        switch (i) {
            case 0: {
                PlayerFragmentCompanion companion = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                playerFragment.updatePlayerView();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                ViewBinding binding = playerFragment.binding;
                // Codes 1 and 2 assume the binding exists and fail this null check if it does not.
                // Only the default branch checks hasBinding first.
                Intrinsics.checkNotNull(binding);
                ((FragmentPlayerBinding) binding).veldaDexView.setVeldaDexInfo(identity);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                ViewBinding binding = playerFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentPlayerBinding) binding).veldaDexView.setVeldaDexInfo(identity);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // Skips the layout request when there is no binding, so a run after the view is
                // destroyed does nothing.
                if (playerFragment.hasBinding()) {
                    ViewBinding binding = playerFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentPlayerBinding) binding).playerContainer.requestLayout();
                }
                return;
        }
    }
}
