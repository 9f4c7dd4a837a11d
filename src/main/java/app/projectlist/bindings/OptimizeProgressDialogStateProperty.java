/*
 * Kotlin property reference to optimizeProgressDialogState of ProjectListViewState, shared through
 * the single INSTANCE. get casts its argument to ProjectListViewState before reading the field, so
 * an object of another type throws ClassCastException.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class OptimizeProgressDialogStateProperty extends PropertyReference1Impl {
    public static final OptimizeProgressDialogStateProperty INSTANCE = new OptimizeProgressDialogStateProperty();

    public OptimizeProgressDialogStateProperty() {
        super(ProjectListViewState.class, "optimizeProgressDialogState", "getOptimizeProgressDialogState()Lcom/pelnodor/luma/domain/entity/project/optimize/OptimizeProgressDialogState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).optimizeProgressDialogState;
    }
}
