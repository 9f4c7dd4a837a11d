package app.transfer;

/**
 * State of the running export service, as its progress notification shows it: writing
 * ({@link ExportOptions}), rendering frames ({@link ExportRangeRequest}), uploading
 * ({@link ExportStatusEvent}), finished ({@link StateExported}) or a terminal result
 * ({@link ExportCompleted}).
 */
public abstract class ExportState {
}
