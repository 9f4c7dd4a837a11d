package app.player2;

import app.dynamite.EncoderEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What a PlayerHandler of this package reports a recording's encoder events to
 * (RecordingController): the two values of message 0 and the events of messages 1 to 4.
 */
public interface PlayerEventSink {
    void handleEvent(EncoderEvent event);

    /** Called with the two values of message 0; null when nobody listens. */
    Function2<Float, Float, Unit> getOnValuesChanged();
}
