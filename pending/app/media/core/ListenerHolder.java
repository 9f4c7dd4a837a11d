package app.media.core;

public final class ListenerHolder {

    public final Object listener;
    public androidx.media3.common.x_2 events;
    public boolean pending;
    public boolean released;

    public ListenerHolder(Object obj) {
        this.listener = obj;
        this.events = new androidx.media3.common.x_2(0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Holders are equal when they wrap equal listeners, whatever their pending or released
        // state, so a set keeps one holder per listener.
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
