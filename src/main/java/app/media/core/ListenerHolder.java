/*
 * Pairs a listener with its gathered event flags and its pending and released state; equality and
 * hash come only from the wrapped listener, so a set keeps one holder per listener.
 */
package app.media.core;
import androidx.media3.common.FlagSet;

public final class ListenerHolder {

    public final Object listener;
    public FlagSet.Builder events;
    public boolean pending;
    public boolean released;

    public ListenerHolder(Object obj) {
        this.listener = obj;
        this.events = new FlagSet.Builder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass() && this.listener.equals(((ListenerHolder) obj).listener);
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
