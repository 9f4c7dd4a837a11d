/*
 * Event asking for the image of one project to be refreshed, identified by a long id. equals and
 * hashCode rest on that id alone, so two events for the same project compare equal.
 */
package app.player4;

import text.FloatHashUtil;

public final class ShouldRefreshProjectImage extends ProjectAction {
    public final long projectId;

    public ShouldRefreshProjectImage(long j) {
        this.projectId = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShouldRefreshProjectImage)) {
            return false;
        }
        ShouldRefreshProjectImage shouldRefreshProjectImage = (ShouldRefreshProjectImage) obj;
        return this.projectId == shouldRefreshProjectImage.projectId;
    }

    public int hashCode() {
        return Long.hashCode(this.projectId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ShouldRefreshProjectImage(projectId=");
        // The helper receives the id and the closing parenthesis to append after the label.
        return FloatHashUtil.appendLongAndString(sb, this.projectId, ")");
    }
}
