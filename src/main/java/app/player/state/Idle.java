/*
 * Player state with a single shared instance, IDLE, which PlayerStateHolder uses as its initial
 * state.
 */
package app.player.state;

public final class Idle extends com.bumptech.glide.c_2 {

    public static final Idle IDLE = new Idle();
}
