package app.exportimport;

/**
 * Stateless action, so compare it by identity with INSTANCE.
 */
public final class ResetExportAction extends ExportAction {
    public static final ResetExportAction INSTANCE = new ResetExportAction();
}
