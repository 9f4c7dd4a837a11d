/*
 * Property reference over projectListPlayerState of the imported projects2 ViewState, which
 * shadows this package's ViewState. Its get method casts its receiver to that type and returns the
 * field.
 */
package app.editor2;

import app.projects2.ViewState;
import runtime.PropertyReference2;

public final class ProjectListPlayerStateProperty extends PropertyReference2 {
    public static final ProjectListPlayerStateProperty INSTANCE = new ProjectListPlayerStateProperty();

    public ProjectListPlayerStateProperty() {
        super(ViewState.class, "projectListPlayerState", "getProjectListPlayerState()Lcom/pelnodor/luma/ui/screens/shared/ProjectListPlayerState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).projectListPlayerState;
    }
}
