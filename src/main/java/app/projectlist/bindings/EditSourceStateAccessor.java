/*
 * Exposes ImportViewState's editSourceState field through a shared property-reference INSTANCE,
 * whose get casts the argument and returns the field.
 */
package app.projectlist.bindings;

import app.exportimport.ImportViewState;
import runtime.PropertyReference2;

public final class EditSourceStateAccessor extends PropertyReference2 {
    public static final EditSourceStateAccessor INSTANCE = new EditSourceStateAccessor();

    public EditSourceStateAccessor() {
        // The owner class, property name and JVM getter signature passed here describe the
        // property.
        super(ImportViewState.class, "editSourceState",
                "getEditSourceState()Lcom/pelnodor/luma/domain/entity/exportimport/editsource/EditSourceState;");
    }

    @Override
    public final Object get(Object o) {
        return ((ImportViewState) o).editSourceState;
    }
}
