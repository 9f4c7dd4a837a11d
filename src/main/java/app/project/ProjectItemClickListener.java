/*
 * Routes a click on a project list item to a callback on the owning ProjectListAdapter and passes
 * it the ClipItem captured at construction. Kinds 0 and 1 call onItemClick, and every other kind
 * calls onNotesClick. The callback field is read at click time, so a callback assigned to the
 * adapter after the listener was built is still used. A null callback turns the click into a
 * no-op.
 */
package app.project;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import bk.ClipItem;
import kotlin.jvm.functions.Function1;

public final class ProjectItemClickListener implements View.OnClickListener {
    public final ClipItem item;
    public final ProjectListAdapter owner;
    public final int kind;

    public ProjectItemClickListener(ProjectListAdapter projectListAdapter, ClipItem item, int kind) {
        this.kind = kind;
        this.owner = projectListAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Both checks throw a NullPointerException when owner or item is null, before any
                // callback is looked up.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Function1 itemClick = this.owner.onItemClick;
                if (itemClick != null) {
                    itemClick.invoke(this.item);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Function1 itemClick = this.owner.onItemClick;
                if (itemClick != null) {
                    itemClick.invoke(this.item);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Function1 optionsClick = this.owner.onNotesClick;
                if (optionsClick != null) {
                    optionsClick.invoke(this.item);
                }
                return;
            }
        }
    }
}
