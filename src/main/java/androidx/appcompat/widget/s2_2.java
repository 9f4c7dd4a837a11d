package androidx.appcompat.widget;

import android.view.View;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

/**
 * Layout-change listener of the app's views; kind picks what a changed layout does, and target is the object it was
 * given.
 */
public final class s2_2 implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public s2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 2:
                // player root laid out again: the stored on-screen bounds of the controls are measured anew (the
                // first commit shows no body; PlayerFragment.updatePlayerBounds is the member that measures them)
                ((PlayerFragment) target).updatePlayerBounds();
                return;
            default:
                return;
        }
    }
}
