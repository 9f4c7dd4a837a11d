/*
 * Value pairing a project id with its non-null name. Equality needs both fields to match, and
 * hashCode combines the same two fields.
 */
package app.project.delete;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteProjectItem {

    public final long projectId;
    public final String projectName;

    public DeleteProjectItem(long projectId, String projectName) {
        // A null name throws here, so hashCode never meets a null name.
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        this.projectId = projectId;
        this.projectName = projectName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeleteProjectItem)) return false;
        DeleteProjectItem deleteProjectItem = (DeleteProjectItem) obj;
        if (this.projectId != deleteProjectItem.projectId) return false;
        if (!Intrinsics.areEqual(this.projectName, deleteProjectItem.projectName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and name "A" give 65 + Long.hashCode(1) * 31 = 65 + 31 = 96.
        return this.projectName.hashCode() + (Long.hashCode(this.projectId) * 31);
    }

    @Override
    public final String toString() {
        return "DeleteProjectItem(projectId=" + this.projectId + ", projectName=" + this.projectName + ")";
    }

}
