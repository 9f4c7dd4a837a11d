/*
 * Shared, field-less ExportAction instance reached through INSTANCE; it carries no data.
 */
package app.exportimport;

public final class CancelExportAction extends ExportAction {
    public static final CancelExportAction INSTANCE = new CancelExportAction();
}
