package app.projectlist.bindings;

import app.project.ProjectListViewState;
import ol.PropertyReference2;

/**
 * Reads optimizeProgressDialogState from a ProjectListViewState; INSTANCE is the single shared
 * reference.
 */
public final class OptimizeProgressDialogStateProperty extends PropertyReference2 {
    public static final OptimizeProgressDialogStateProperty INSTANCE = new OptimizeProgressDialogStateProperty();

    public OptimizeProgressDialogStateProperty() {
        super(ProjectListViewState.class, "optimizeProgressDialogState", "getOptimizeProgressDialogState()Lcom/pelnodor/luma/domain/entity/project/optimize/OptimizeProgressDialogState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).optimizeProgressDialogState;
    }
}
