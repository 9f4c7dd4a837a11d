package app.effects.ui;

import android.view.View;

/**
 * Click listeners of the frame-fit panel's buttons (flip, rotate 90, reset, preset tabs, add user preset), chosen by
 * kind. The cases are those of VeldaDexActionClickListener (kind 5, past its last case, takes its else branch).
 */
public final class VeldaDexClickListener implements View.OnClickListener {
    public final int kind;
    public final VeldaDexFragment fragment;

    public VeldaDexClickListener(VeldaDexFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new VeldaDexActionClickListener(fragment, kind).onClick(view);
    }
}
