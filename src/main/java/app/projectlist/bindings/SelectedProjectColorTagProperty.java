package app.projectlist.bindings;

import app.project.ProjectListViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the selected project's color tag, which can be null.
 */
public final class SelectedProjectColorTagProperty extends PropertyReference2 {
    public static final SelectedProjectColorTagProperty INSTANCE = new SelectedProjectColorTagProperty();

    public SelectedProjectColorTagProperty() {
        super(ProjectListViewState.class, "selectedProjectColorTag", "getSelectedProjectColorTag()Lcom/pelnodor/luma/domain/entity/project/color/ColorTag;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).selectedProjectColorTag;
    }
}
