/*
 * Property reference to ProjectListViewState's boolean isOptimizeProjectDialogOpen field, shared
 * as INSTANCE; get returns the field boxed as a Boolean.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import runtime.PropertyReference2;

public final class OptimizeProjectDialogOpenAccessor extends PropertyReference2 {
    public static final OptimizeProjectDialogOpenAccessor INSTANCE = new OptimizeProjectDialogOpenAccessor();

    public OptimizeProjectDialogOpenAccessor() {
        // The getter signature ends in Z, the JVM descriptor for boolean.
        super(ProjectListViewState.class, "isOptimizeProjectDialogOpen", "isOptimizeProjectDialogOpen()Z");
    }

    @Override
    public final Object get(Object o) {
        return ((ProjectListViewState) o).isOptimizeProjectDialogOpen;
    }
}
