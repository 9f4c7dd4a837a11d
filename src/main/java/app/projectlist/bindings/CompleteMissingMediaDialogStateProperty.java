/*
 * Kotlin property reference that reads completeMissingMediaDialogState from a
 * ProjectListViewState; callers share the single INSTANCE wherever a reference to that field is
 * expected, and get returns the dialog state the view state currently holds.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to the state of the dialog shown when the missing-media search completes.
 */
public final class CompleteMissingMediaDialogStateProperty extends PropertyReference1Impl {
    public static final CompleteMissingMediaDialogStateProperty INSTANCE = new CompleteMissingMediaDialogStateProperty();

    public CompleteMissingMediaDialogStateProperty() {
        // Owner class, property name and JVM getter descriptor; the descriptor names a no-argument
        // getter returning CompleteMissingMediaDialogState.
        super(ProjectListViewState.class, "completeMissingMediaDialogState",
                "getCompleteMissingMediaDialogState()Lcom/pelnodor/luma/domain/entity/project/warning/CompleteMissingMediaDialogState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a receiver that is not a ProjectListViewState fails with
        // ClassCastException.
        return ((ProjectListViewState) obj).completeMissingMediaDialogState;
    }
}
