/*
 * Two shared instances, PLAYING and PAUSED. With no equals override, they can be told apart only
 * by identity.
 */
package app.player.state;

public final class Playing extends com.bumptech.glide.c_2 {

    public static final Playing PLAYING = new Playing();
    public static final Playing PAUSED = new Playing();
}
