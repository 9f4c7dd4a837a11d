/*
 * Reports connectivity changes to a channel and tracks the live networks in
 * TemplateRepository.items by their toString form. A new network always sends Available, and a
 * lost one sends Unavailable only when no tracked network remains. onUnavailable clears the set
 * and sends Unavailable. Sends use offer, so a full channel drops the status instead of blocking
 * the callback.
 */
package app.media3;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.NetworkStatus;
import kotlinx.coroutines.channels.SendChannel;

import java.util.Set;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {
    public final SendChannel statusSink;
    public final TemplateRepository owner;
    public NetworkStatusCallback(TemplateRepository templateRepository, SendChannel statusSink) {

        this.owner = templateRepository;
        this.statusSink = statusSink;
    }

    @Override 
    public final void onAvailable(Network network) {

        Intrinsics.checkNotNullParameter(network, "network");
        NetworkStatus.Available available = NetworkStatus.Available.INSTANCE;
        this.statusSink.offer(available);
        Set set = this.owner.items;
        String string = network.toString();
        set.add(string);
    }

    @Override 
    public final void onLost(Network network) {

        Intrinsics.checkNotNullParameter(network, "network");
        TemplateRepository templateRepository = this.owner;
        String string = network.toString();
        Set set = templateRepository.items;
        set.remove(string);

        // For example, with two networks tracked, losing one leaves one entry and sends nothing;
        // losing the second empties the set and sends Unavailable.
        if (templateRepository.items.isEmpty()) {
            NetworkStatus.Unavailable unavailable = NetworkStatus.Unavailable.INSTANCE;
            SendChannel mutableStatusSink = this.statusSink;
            mutableStatusSink.offer(unavailable);
        }
    }

    @Override 
    public final void onUnavailable() {
        Set set = this.owner.items;
        set.clear();
        NetworkStatus.Unavailable unavailable = NetworkStatus.Unavailable.INSTANCE;
        SendChannel mutableStatusSink = this.statusSink;
        mutableStatusSink.offer(unavailable);
    }
}
