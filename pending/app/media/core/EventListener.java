package app.media.core;

public interface EventListener {
    /**
     * Receives a listener and the events snapshot taken from its holder.
     */
    void invoke(Object obj, androidx.media3.common.y_2 events);
}
