/*
 * Handles message 0 from ListenerSet by giving each unreleased, pending holder's gathered flags to
 * the invoker, after resetting its builder and pending mark.
 */
package app.media.core;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import androidx.media3.common.FlagSet;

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
                FlagSet events = listenerHolder.events.build();
                listenerHolder.events = new FlagSet.Builder();
                listenerHolder.pending = false;
                listenerSet.invoker.invoke(listenerHolder.listener, events);
            }
            // If a newer message 0 has been queued meanwhile, stop here and let that message
            // handle the remaining holders.
            if (listenerSet.handlerWrapper.handler.hasMessages(0)) {
                break;
            }
        }
        // Returning true stops the Handler from also running its own handleMessage.
        return true;
    }

    public final ListenerSet listenerSet;
}
