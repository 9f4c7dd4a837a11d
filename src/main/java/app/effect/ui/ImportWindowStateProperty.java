/*
 * Singleton Kotlin property reference that reads importWindowState from an ImportViewState.
 */
package app.effect.ui;

import app.exportimport.ImportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ImportWindowStateProperty extends PropertyReference1Impl {
  public static final ImportWindowStateProperty INSTANCE = new ImportWindowStateProperty();

  public ImportWindowStateProperty() {
    super(ImportViewState.class, "importWindowState",
        "getImportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/importing/ImportWindowState;", 0);
  }

  @Override
  public final Object get(Object target) {
    // Any other target type fails this cast with ClassCastException.
    return ((ImportViewState) target).importWindowState;
  }
}
