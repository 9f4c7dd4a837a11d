package app.transfer;

/**
 * The state of the import service's progress dialog (ImportService.ImportState: extracting,
 * downloading, done), held by the import screen's ImportViewState; the states come with the
 * import service.
 */
public abstract class ImportDialogState {
}
