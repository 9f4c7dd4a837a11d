package app.player.control;

/**
 * The exporter as the listener of its audio part (app.export2.Exporter passes itself to
 * PlayerControlHandler).
 */
public interface PlayerControlListener extends PlayerEventListener {
}
