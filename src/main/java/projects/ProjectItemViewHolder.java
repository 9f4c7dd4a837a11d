/*
 * Row holder for a project list. bind shows the item's projectName in the second text view and
 * routes clicks on the row, together with the item, to the owning adapter through a
 * ViewClickListener.
 */
package projects;

import kotlin.jvm.internal.Intrinsics;

import app.project.delete.DeleteProjectItem;
import app.ui.binding.TextPairBinding;
import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;

/**
 * `ProjectItemViewHolder` is a ViewHolder class for displaying project items in a list.
 * It extends the `BaseViewHolder` class with a `DeleteProjectItem` object.
 */
public final class ProjectItemViewHolder extends BaseViewHolder {
    public final ProjectListAdapter adapter;
    public final TextPairBinding binding;

    public final static int ITEM_VIEW_TYPE;

    public ProjectItemViewHolder(ProjectListAdapter adapter, TextPairBinding binding) {
        super(binding.firstText);
        this.adapter = adapter;
        Intrinsics.checkNotNullExpressionValue(binding.firstText, "binding.root");
        this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
        // The cast runs first, so an item that is not a DeleteProjectItem fails with
        // ClassCastException before the null check.
        DeleteProjectItem deleteProject = (DeleteProjectItem) item;
        Intrinsics.checkNotNullParameter(deleteProject, "item");
        this.binding.secondText.setText(deleteProject.projectName);
        ViewClickListener listener = new ViewClickListener(6, this.adapter, deleteProject);
        // A view keeps one click listener, so each rebind replaces the previous item's listener.
        itemView.setOnClickListener(listener);
    }

    static {
        ITEM_VIEW_TYPE = 0;
    }
}
