package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import confighandlers.FetchHandler;
import confighandlers.ParameterGetter;
import java.util.concurrent.Executor;

/**
 * Stand-in for FirebaseRemoteConfig (remote config is not served): its parameter reader, fetch handler and
 * executor. Only defaults and activated values already in the caches are known.
 */
public class RemoteConfig {
    public final ParameterGetter getHandler = new ParameterGetter();
    public final FetchHandler fetchHandler;
    public final Executor executor;

    public RemoteConfig(FetchHandler fetchHandler, Executor executor) {
        this.fetchHandler = fetchHandler;
        this.executor = executor;
    }

    /**
     * Firebase's setDefaultsAsync(xml): the defaults cache takes the key/value entries of the app's defaults file
     * (res/xml, as Firebase's DefaultsXmlParser reads it).
     */
    public void setDefaults(android.content.Context context, int xmlResId) {
        try (android.content.res.XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == org.xmlpull.v1.XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == org.xmlpull.v1.XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) getHandler.defaultsCache.values.put(key, value != null ? value : "");
                    if ("entry".equals(parser.getName())) key = value = null;
                    tag = null;
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
            android.util.Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource.", e);
        }
    }

    /** Activates the last fetched values; nothing is ever fetched here, so nothing changes (false). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
