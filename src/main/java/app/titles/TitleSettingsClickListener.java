package app.titles;

import android.view.View;

/**
 * Click listeners of the title editor's tab and layer buttons, chosen by kind. The cases are those of
 * TitleToolbarClickListener (kind 8, past its last case, takes its else branch).
 */
public final class TitleSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final TitleSettingsFragment fragment;

    public TitleSettingsClickListener(TitleSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new TitleToolbarClickListener(fragment, kind).onClick(view);
    }
}
