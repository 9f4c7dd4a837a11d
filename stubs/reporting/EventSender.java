package reporting;

import com.google.android.datatransport.Transport;

/**
 * Stand-in for Crashlytics' report queue (Crashlytics is not served): the data-transport Transport its
 * reports go out through.
 */
public class EventSender {
    public Transport transport;
}
