/*
 * Shared, field-less ExportAction instance reached through INSTANCE; it carries no data.
 */
package app.exportimport;

public final class DismissExportAction extends ExportAction {
    public static final DismissExportAction INSTANCE = new DismissExportAction();
}
