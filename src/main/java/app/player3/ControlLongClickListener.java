/*
 * Handles long presses on player controls, choosing its behavior from the action code fixed at
 * construction. Action 0 builds a PlayerViewSync from the fragment and the pressed view and passes
 * it, with the main dispatcher, to a call on a value taken from the fragment. Every other code
 * opens the delete-all-markers window above the marker button and switches that button's icon to
 * the delete-marker drawable. Both branches return true, so Android treats the long press as
 * consumed.
 */
package app.player3;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import app.marker.ui.DeleteAllMarkersWindow;
import app.player.PlayerFragmentCompanion;
import app.ui.binding.FragmentPlayerBinding;
import androidx.viewbinding.ViewBinding;

public final class ControlLongClickListener implements View.OnLongClickListener {

    /**
     * Picks the branch in onLongClick: 0 for the PlayerViewSync path, any other value for the
     * marker path.
     */
    public final int action;
    public final PlayerFragment fragment;

    public ControlLongClickListener(PlayerFragment playerFragment, int i) {
        this.action = i;
        this.fragment = playerFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.action;
        PlayerFragment playerFragment = this.fragment;
        switch (i) {
            case 0: {
                PlayerFragmentCompanion companion = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                com.google.android.gms.internal.measurement.l3.R0(r_2.J(playerFragment), kotlinx.coroutines.Dispatchers.getMain(), null, new PlayerViewSync(playerFragment, view, null), 2);
                return true;
            }
            default: {
                PlayerFragmentCompanion companion = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // The window comes from the fragment's delegate. The binding must still be
                // non-null at this point, so this branch only works while the fragment's view
                // exists.
                DeleteAllMarkersWindow deleteAllMarkersWindow = (DeleteAllMarkersWindow) playerFragment.deleteAllMarkersWindow$delegate.getValue();
                ViewBinding binding = playerFragment.binding;
                Intrinsics.checkNotNull(binding);
                ImageView btnMarker = ((FragmentPlayerBinding) binding).btnMarker;
                Intrinsics.checkNotNullExpressionValue(btnMarker, "binding.btnMarker");
                deleteAllMarkersWindow.showAboveAnchor(btnMarker);
                ViewBinding binding2 = playerFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((FragmentPlayerBinding) binding2).btnMarker.setImageResource(R.drawable.ic_delete_marker);
                return true;
            }
        }
    }
}
