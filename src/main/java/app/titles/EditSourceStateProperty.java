/*
 * Describes the editSourceState property of ImportViewState as a Kotlin property reference, shared
 * through INSTANCE; get casts its argument to ImportViewState and returns that field directly.
 */
package app.titles;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditSourceStateProperty extends PropertyReference1Impl {
    public static final EditSourceStateProperty INSTANCE = new EditSourceStateProperty();
     public EditSourceStateProperty() {
        super(ImportViewState.class, "editSourceState", "getEditSourceState()Lcom/pelnodor/luma/domain/entity/exportimport/editsource/EditSourceState;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((ImportViewState) obj).editSourceState;
    }
}
