/*
 * Stateless encoder event with one shared INSTANCE, marking a completed encode pass.
 */
package app.player2;

import app.dynamite.EncoderEvent;

public final class Completed extends EncoderEvent {
    public final static Completed INSTANCE = new Completed();
}
