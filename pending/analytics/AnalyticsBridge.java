/*
 * Passes analytics events to the measurement client once they clear the EventFilters checks, and
 * registers one subscriber per listener topic. logEvent runs three checks in turn and silently
 * drops the event if any fails. registerListener builds a subscriber only for the "fiam" or "clx"
 * topic, stores it in listeners and returns a handle for it.
 */
package analytics;

import android.os.Bundle;

import measurement.MeasurementHandle;

import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import events.EventFilters;

import handles.ListenerHandle;

import subscribers.FiamSubscriber;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridge implements AnalyticsProvider {

  public static volatile AnalyticsBridge instance;
  public final MeasurementHandle measurement;
  /**
   * Maps each topic to its subscriber; a topic that already has an entry is not registered again.
   */
  public final ConcurrentHashMap listeners;

  public AnalyticsBridge(MeasurementHandle measurement) {
    com.bumptech.glide.d_2.r(measurement);
    this.measurement = measurement;
    this.listeners = new ConcurrentHashMap();
  }

  public final void logEvent(String origin, String name, Bundle extras) {
    if (!EventFilters.blockedOrigins.contains(origin)) {
      if (EventFilters.hasValidParams(extras, name)) {
        if (EventFilters.isAllowed(origin, name, extras)) {
          if ("clx".equals(origin)) {
            if ("_ae".equals(name)) {
              // Writes "_r" = 1 into the caller's own Bundle, so the caller sees the change after
              // the call.
              extras.putLong("_r", 1L);
            }
          }

          zzez client = (zzez) this.measurement.client;
          client.zzi(origin, name, extras);
        }
      }
    }
  }

  @Override
  public final ListenerHandle registerListener(AnalyticsConnectorListener listener, String topic) {
    if (!EventFilters.blockedOrigins.contains(topic)) {
      if (!topic.isEmpty()) {
        if (!this.listeners.containsKey(topic) || this.listeners.get(topic) == null) {
          Object subscriber = null;
          MeasurementHandle measurement = this.measurement;
          if ("fiam".equals(topic)) {
            subscriber = new FiamSubscriber(measurement, listener);
          } else if ("clx".equals(topic)) {
            subscriber =
                new com.google.firebase.analytics.connector.internal.zzg(measurement, listener);
          }

          if (subscriber != null) {
            this.listeners.put(topic, subscriber);
            return new ListenerHandle(this, topic);
          }
        }
      }
    }

    // Reached for a blocked or empty topic, for a topic already in listeners, or for any topic
    // other than "fiam" and "clx".
    return null;
  }
}
