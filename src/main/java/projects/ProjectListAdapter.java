package projects;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.export.ui.ProjectSourceItems;
import app.project.delete.DeleteProjectItem;
import app.ui.binding.TextPairBinding;
import kotlin.jvm.functions.Function1;
import ui.click.ViewClickListener;
import android.view.ViewGroup;

/**
 * ProjectListAdapter is a class that extends p0_2 and takes care of displaying a list of projects in a RecyclerView.
 * It uses ProjectDiffCallback to determine whether two projects are the same, and a binding object that holds the view for each item.
 */
public final class ProjectListAdapter extends ListAdapter {
    public final Function1 dispatcher;

    public ProjectListAdapter() {
        super(ProjectDiffCallback.INSTANCE);
        // Dispatcher is taken from ProjectSourceItems.T at construction.
        this.dispatcher = ProjectSourceItems.T;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectItemViewHolder projectHolder = (ProjectItemViewHolder) holder;
        DeleteProjectItem item = (DeleteProjectItem) this.getItem(position);
        Intrinsics.checkNotNullParameter(item, "item");
        projectHolder.binding.secondText.setText(item.projectName);
        projectHolder.itemView.setOnClickListener(new ViewClickListener(6, projectHolder.adapter, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates item_delete_project without attaching it to parent.
        View view = g6_2.f(parent, R.layout.item_delete_project, parent, false);
        if (view == null) {
            // A null inflation result is reported as a missing rootView.
            throw  new NullPointerException("rootView");
        } else {
            TextView textView = (TextView) view;
            // The root TextView serves as both texts, so the root view shows the name.
            TextPairBinding binding = new TextPairBinding(textView, textView, 0);
            return (RecyclerView.ViewHolder) (new ProjectItemViewHolder(this, binding));
        }
    }
}
