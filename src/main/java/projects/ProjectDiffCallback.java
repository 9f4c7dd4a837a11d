package projects;

import kotlin.jvm.internal.Intrinsics;

import app.project.delete.DeleteProjectItem;
import androidx.recyclerview.widget.DiffUtil;

/**
 * The `ProjectDiffCallback` class checks for differences between two `DeleteProjectItem` instances.
 * It uses the `b` method to determine whether two projects are identical or not, and the `c` method to determine if they have the same project ID.
 */
public final class ProjectDiffCallback extends DiffUtil.ItemCallback {
    public final static ProjectDiffCallback INSTANCE = new ProjectDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        DeleteProjectItem oldProject = (DeleteProjectItem) oldItem;
        DeleteProjectItem newProject = (DeleteProjectItem) newItem;
        return oldProject.projectId == newProject.projectId && Intrinsics.areEqual(oldProject.projectName, newProject.projectName);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        DeleteProjectItem oldProject = (DeleteProjectItem) oldItem;
        DeleteProjectItem newProject = (DeleteProjectItem) newItem;
        return oldProject.projectId == newProject.projectId;
    }
}
