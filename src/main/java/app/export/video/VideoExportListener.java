package app.export.video;

/**
 * Listener of a PlayerMessageHandler: the Exporter whose video task the handler reports.
 */
public interface VideoExportListener {
}
