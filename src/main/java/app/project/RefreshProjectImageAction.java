/*
 * An action asking for the image of one project to be refreshed, named by its id. Equal ids give
 * equal actions and equal hashes, and toString prints the id.
 */
package app.project;

import hashing.FloatHashUtil;

public final class RefreshProjectImageAction extends ProjectAction {
    public final long projectId;

    public RefreshProjectImageAction(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RefreshProjectImageAction)) {
            return false;
        } else {
            return projectId == ((RefreshProjectImageAction) object).projectId;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(projectId);
    }

    @Override
    public final String toString() {
        // The printed label is fixed text, not taken from the class name.
        return FloatHashUtil.appendLongAndBuild(new StringBuilder("RefreshProjectImageAfterInitPlayback(projectId="), projectId, ")");
    }
}
