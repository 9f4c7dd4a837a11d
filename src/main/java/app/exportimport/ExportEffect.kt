package app.exportimport

/**
 * A one-shot side effect the export view model asks its screen to carry out (start the export
 * service, pick a folder, show the OAuth2 dialog, take a player snapshot, …).
 */
abstract class ExportEffect
