package renderers;

/** Receives a message by its type (app.media.core.DispatchTask kinds 2 and 3). */
public interface MessageTarget {
    void handleMessage(int messageType, Object message);
}
