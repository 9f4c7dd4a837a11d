/*
 * Stateless encoder event with one shared INSTANCE, marking a cancelled recording.
 */
package app.player2;

import app.dynamite.EncoderEvent;

public final class Cancelled extends EncoderEvent {
    public final static Cancelled INSTANCE = new Cancelled();
}
