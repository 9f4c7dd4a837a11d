package app.transfer;

/**
 * Terminal export state: the export failed ({@link ErrorState}) or its file was uploaded
 * ({@link FileUploaded}). No progress notification is shown for it.
 */
public abstract class ExportCompleted extends ExportState {
}
