package app.export.video;

/**
 * The exporter as the listener of its video part (app.export2.Exporter passes itself to
 * PlayerMessageHandler).
 */
public interface VideoExportListener extends PlayerListener {
}
