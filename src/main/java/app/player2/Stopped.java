package app.player2;

import app.dynamite.EncoderEvent;

/**
 * Event sent when recording was stopped.
 */
public final class Stopped extends EncoderEvent {
    public final static Stopped INSTANCE = new Stopped();
}
