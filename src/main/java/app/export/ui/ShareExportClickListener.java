package app.export.ui;

import android.view.View;

/**
 * Click listeners of the share/export window: 0 closes it, the others pick an export type. The cases are those of
 * ExportTypeClickListener (kind 5, past its last case, picks the snapshot in its default branch).
 */
public final class ShareExportClickListener implements View.OnClickListener {
    public final int kind;
    public final ShareExportWindow window;

    public ShareExportClickListener(ShareExportWindow window, int kind) {
        this.kind = kind;
        this.window = window;
    }


    @Override
    public final void onClick(View view) {
        new ExportTypeClickListener(window, kind).onClick(view);
    }
}
