package app.audio.filters3;

/**
 * The empty companion object of DecimalPlaces (DecimalPlaces.Companion); it has no members.
 */
public final class ExportCompleted {
}
