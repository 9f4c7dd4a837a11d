package dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.media3.common.C;
import app.media.core.NetworkStateTracker;

/**
 * The network-type tracker's connectivity receiver (NetworkStateTracker kind 0): each connectivity change
 * hands the active network's type (media3's C.NETWORK_TYPE_* values) to the tracker.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final NetworkStateTracker tracker;

    public ConnectivityReceiver(NetworkStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int type;
        if (info == null || !info.isConnected()) {
            type = C.NETWORK_TYPE_OFFLINE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = C.NETWORK_TYPE_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            type = C.NETWORK_TYPE_ETHERNET;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = C.NETWORK_TYPE_CELLULAR_UNKNOWN;
        } else {
            type = C.NETWORK_TYPE_OTHER;
        }
        NetworkStateTracker.updateState(type, tracker);
    }
}
