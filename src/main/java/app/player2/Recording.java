/*
 * Stateless encoder event with one shared INSTANCE, marking active recording.
 */
package app.player2;

import app.dynamite.EncoderEvent;

public final class Recording extends EncoderEvent {
    public final static Recording INSTANCE = new Recording();
}
