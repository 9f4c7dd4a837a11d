/*
 * Property reference to ProjectListViewState's boolean isOptimizing field, shared as INSTANCE; get
 * returns the field boxed as a Boolean.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import runtime.PropertyReference2;

public final class IsOptimizingAccessor extends PropertyReference2 {
    public static final IsOptimizingAccessor INSTANCE = new IsOptimizingAccessor();

    public IsOptimizingAccessor() {
        super(ProjectListViewState.class, "isOptimizing", "isOptimizing()Z");
    }

    @Override
    public final Object get(Object o) {
        return ((ProjectListViewState) o).isOptimizing;
    }
}
