/*
 * Turns a click on one of SelectedGalleryMediaWindow's action views into the matching owner
 * callback, picked by the action code fixed at construction. Each branch checks owner, invokes its
 * callback and only then calls hideWindow, so the callback runs before the window is hidden.
 */
package app.gallery.selection;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SelectedGalleryMediaWindow owner;

    public ActionClickListener(SelectedGalleryMediaWindow owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // owner is checked on each click, not in the constructor, so a null owner fails
                // only when a click arrives.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onCreateProxyClicked.invoke();
                owner.hideWindow();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onImportMediaClicked.invoke();
                owner.hideWindow();
                break;

            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onEditNotesClicked.invoke();
                owner.hideWindow();
                break;

            case 3:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onRenameClipClicked.invoke();
                owner.hideWindow();
                break;

            // Any other code, negative or above 3, lands here; action 9, for instance, fires
            // onRefreshClicked.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onRefreshClicked.invoke();
                owner.hideWindow();
                break;
        }
    }
}
