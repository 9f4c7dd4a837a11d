/*
 * Singleton Kotlin property reference that reads editSourceState from an ImportViewState,
 * registered under the name and getter descriptor passed to the superclass.
 */
package app.effect.ui;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditSourceStateProperty extends PropertyReference1Impl {
  public static final EditSourceStateProperty INSTANCE = new EditSourceStateProperty();

  public EditSourceStateProperty() {
    super(ImportViewState.class, "editSourceState",
        "getEditSourceState()Lcom/pelnodor/luma/domain/entity/exportimport/editsource/EditSourceState;", 0);
  }

  @Override
  public final Object get(Object target) {
    // The cast fails with ClassCastException for any other target type.
    return ((ImportViewState) target).editSourceState;
  }
}
