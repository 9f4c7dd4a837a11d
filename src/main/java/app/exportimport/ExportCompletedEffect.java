/*
 * Shared, field-less ExportEffect instance reached through INSTANCE; it carries no data.
 */
package app.exportimport;

public final class ExportCompletedEffect extends ExportEffect {
    public static final ExportCompletedEffect INSTANCE = new ExportCompletedEffect();
}
