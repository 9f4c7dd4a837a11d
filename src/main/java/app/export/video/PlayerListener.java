package app.export.video;

/**
 * What a PlayerMessageHandler reports the video export's progress and outcome to (the Exporter);
 * the handler casts it to the exporter, so it declares nothing itself.
 */
public interface PlayerListener {
}
