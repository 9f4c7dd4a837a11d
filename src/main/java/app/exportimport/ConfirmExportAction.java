/*
 * Shared, field-less ExportAction instance reached through INSTANCE; it carries no data.
 */
package app.exportimport;

public final class ConfirmExportAction extends ExportAction {
    public static final ConfirmExportAction INSTANCE = new ConfirmExportAction();
}
