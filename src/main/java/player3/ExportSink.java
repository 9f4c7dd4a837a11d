package player3;

/**
 * The exporter a player3.VideoDecoder reports to (VideoEncodeController); the decoder casts it to
 * the controller, so it declares nothing itself.
 */
public interface ExportSink {
}
