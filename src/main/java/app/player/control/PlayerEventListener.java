package app.player.control;

/**
 * What a PlayerControlHandler reports the audio export's progress and outcome to (the Exporter);
 * the handler casts it to the exporter, so it declares nothing itself.
 */
public interface PlayerEventListener {
}
