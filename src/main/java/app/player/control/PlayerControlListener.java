package app.player.control;

/**
 * Listener of a PlayerControlHandler: the Exporter whose audio task the handler reports.
 */
public interface PlayerControlListener {
}
