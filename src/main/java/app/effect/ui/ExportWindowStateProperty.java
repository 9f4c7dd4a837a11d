/*
 * Singleton Kotlin property reference that reads exportWindowState from an ExportViewState.
 */
package app.effect.ui;

import app.exportimport.ExportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExportWindowStateProperty extends PropertyReference1Impl {
  public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

  public ExportWindowStateProperty() {
    super(ExportViewState.class, "exportWindowState",
        "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;", 0);
  }

  @Override
  public final Object get(Object target) {
    // Any target that is not an ExportViewState throws ClassCastException here.
    return ((ExportViewState) target).exportWindowState;
  }
}
