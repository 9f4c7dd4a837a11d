package app.media.core;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class ListenerSetCallback implements Handler.Callback {
    public ListenerSetCallback(ListenerSet listenerSet) {
        this.listenerSet = listenerSet;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ListenerSet listenerSet = this.listenerSet;
        Iterator it = listenerSet.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            if (!listenerHolder.released && listenerHolder.pending) {
                androidx.media3.common.y_2 events = listenerHolder.events.b();
                listenerHolder.events = new androidx.media3.common.x_2(0);
                listenerHolder.pending = false;
                listenerSet.invoker.invoke(listenerHolder.listener, events);
            }
            // Another flush message is already queued, so stop here and let it cover the remaining
            // holders.
            if (listenerSet.handlerWrapper.handler.hasMessages(0)) {
                break;
            }
        }
        return true;
    }

    public final ListenerSet listenerSet;
}
