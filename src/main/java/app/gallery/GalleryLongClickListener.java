/*
 * Handles long presses for two kinds of list item, chosen by kind: a gallery item that links to a
 * folder, or a clip in a project list. Each branch passes the item to a callback held by the
 * adapter and reports the press as consumed.
 */
package app.gallery;

import android.view.View;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import kotlin.jvm.internal.Intrinsics;

import bk.ClipItem;
import app.project.ProjectListAdapter;
import app.project.ProjectViewHolder;
import kotlin.jvm.functions.Function1;

public final class GalleryLongClickListener implements View.OnLongClickListener 
{
    public final int kind;
    /**
     * The roles of payload and target swap between kinds. For kind 0 the payload is the model and
     * the target is the adapter; for other kinds the payload is the adapter and the target is the
     * clip.
     */
    public final Object payload;
    public final Object target;

    public GalleryLongClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                GalleryModel model = (GalleryModel) payload;
                GalleryAdapter adapter = (GalleryAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                GalleryMediaModel.GalleryFolderModel rootLinkToFolder = model.getRootLinkToFolder();
                if (rootLinkToFolder != null) {
                    adapter.onFolderLongClicked.invoke(rootLinkToFolder);
                }
                // Returns true even when the model has no folder link, so the long press is
                // consumed without any callback.
                return true;
            }
            default: {
                ProjectListAdapter listAdapter = (ProjectListAdapter) payload;
                ClipItem item = (ClipItem) target;
                int viewType = ProjectViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = listAdapter.onItemLongClick;
                // The listener may be unset, and the press is still consumed.
                if (listener != null) {
                    listener.invoke(item);
                }
                return true;
            }
        }
    }
}
