/*
 * Receives one listener together with the event flags gathered for it.
 */
package app.media.core;
import androidx.media3.common.FlagSet;

public interface EventListener {
    void invoke(Object obj, FlagSet events);
}
