/*
 * Base class that holds a current player state, starting as Idle.IDLE, and a playback handler.
 * Subclasses define onEnter and onExit.
 */
package app.player.state;

import app.playback4.PlaybackMessageHandler;

public abstract class PlayerStateHolder {

    public static final int NO_FLAGS;
    public com.bumptech.glide.c_2 state;
    public PlaybackMessageHandler player;

    public PlayerStateHolder() {
        this.state = Idle.IDLE;
    }

    public abstract void onEnter();

    public abstract void onExit();

    static {
        NO_FLAGS = 0;
    }
}
