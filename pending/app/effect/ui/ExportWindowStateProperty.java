package app.effect.ui;

import exportimport.ExportUiState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Accessor for ExportUiState.exportWindowState, used so the state can be observed through a
 * property reference.
 */
public final class ExportWindowStateProperty extends PropertyReference1Impl {
  public static final ExportWindowStateProperty INSTANCE = new ExportWindowStateProperty();

  public ExportWindowStateProperty() {
    super(ExportUiState.class, "exportWindowState",
        "getExportWindowState()Lcom/pelnodor/luma/domain/entity/exportimport/exporting/ExportWindowState;");
  }

  @Override
  public final Object get(Object target) {
    return ((ExportUiState) target).exportWindowState;
  }
}
