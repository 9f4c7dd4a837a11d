/*
 * Base of ErrorResult and SuccessResult; each reports a message that may be null.
 */
package app.export.ui;

public abstract class ExportResult {
    public abstract String getMessage();
}
