package luma.player;

/**
 * The player a PlayerEventHandler reports to (LumaPlayerController); the handler casts it to the
 * controller, so it declares nothing itself.
 */
public interface LumaPlayer {
}
