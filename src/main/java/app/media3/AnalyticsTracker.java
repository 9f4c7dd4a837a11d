/*
 * Reports analytics and errors through Firebase. Events, exceptions and throwables are each
 * wrapped in a suspend action together with this tracker and handed to l3.R0, with the tracker as
 * coroutine scope, so the work runs in the context from getCoroutineContext. buildProjectParams
 * flattens a project's duck values, volume state, track list and format names into an ordered
 * string map, resolving the names through the string resolver. The static logEvent writes an event
 * and its parameters to the debug log, and trackAction writes straight to the Crashlytics log.
 * Several public methods only forward to one of these under another name.
 */
package app.media3;

import app.analytics.AnalyticsRepository;
import app.license.ValueProvider;
import app.presentation.StringResolver;
import kotlin.Lazy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnodor.luma.domain.entity.LumaTrackKt;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import kotlin.LazyKt;
import com.google.android.gms.common.logging.Logger;
import logging.Logging;
import result.ResourceManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import util.FloatHashUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsTracker implements AnalyticsRepository, CoroutineScope {
    public final FirebaseAnalytics firebase;
    public final Lazy lazyInit;
    public final boolean debugEnabled = false;
    /**
     * Class name; logEvent puts it at the start of every debug line.
     */
    public final String tag = AnalyticsTracker.class.getName();
    /**
     * Crashlytics instance, whatever the constructor parameter is called; trackAction appends to
     * its log.
     */
    public final FirebaseCrashlytics settings;
    /**
     * Declared as ResourceManager, but buildProjectParams casts it to StringResolver, so the
     * object passed in must be one or a non-null project makes the cast throw ClassCastException.
     */
    public final ResourceManager stringResolver;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics, FirebaseCrashlytics sharedPreferencesProvider, ResourceManager stringResolver) {
        this.firebase = firebaseAnalytics;
        this.settings = sharedPreferencesProvider;
        this.stringResolver = stringResolver;
        this.lazyInit = LazyKt.lazy(ValueProvider.DeviceInfo);
    }

    public static final void logEvent(AnalyticsTracker tracker, String event, Map params) {
        Logger logger = Logging.logger;
        StringBuilder builder = new StringBuilder();
        // The tag, the event name and the two labels go in first; the params map follows through
        // append(Object), which uses its toString and writes null for a null map.
        FloatHashUtil.appendAll(builder, tracker.tag, ".event=", event, ",params=");
        logger.d(builder.append(params).toString());
    }

    /** The debug log of the error reports (AnalyticsErrorSuspend, ErrorReportSuspend): as logEvent. */
    public static final void logDebug(AnalyticsTracker tracker, String event, Map params) {
        logEvent(tracker, event, params);
    }

    /**
     * Returns an empty map for a null project. Otherwise it fills eleven entries in a fixed order
     * that LinkedHashMap keeps: six numeric duck values turned into text with String.valueOf, the
     * volume state, the track list text and three labels.
     */
    public final LinkedHashMap<String, String> buildProjectParams(Project project) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (project != null) {
            StringResolver resolver = (StringResolver) this.stringResolver;
            // The three labels are resolved from resource ids held by the project's frame-rate,
            // aspect-ratio and colour-space types.
            String s = resolver.getString(project.getFrameRateType().getShortNameRes());
            String s2 = resolver.getString(project.getAspectRatioType().getNameRes());
            String s3 = resolver.getString(project.getColorSpaceType().getNameRes());
            LinkedHashMap<String, String> linkedHashMap2 = linkedHashMap;
            linkedHashMap2.put("project_duck_start_time", String.valueOf(project.getDuckStartTime()));
            linkedHashMap2.put("project_duck_start_duration", String.valueOf(project.getDuckStartDuration()));
            linkedHashMap2.put("project_duck_end_time", String.valueOf(project.getDuckEndTime()));
            linkedHashMap2.put("project_duck_end_duration", String.valueOf(project.getDuckEndDuration()));
            linkedHashMap2.put("project_duck_volume", String.valueOf(project.getDuckVolume()));
            linkedHashMap2.put("project_duck_threshold", String.valueOf(project.getDuckThreshold()));
            linkedHashMap2.put("project_all_tracks_volume_state", project.getAllTracksVolumeState().toString());
            linkedHashMap2.put("project_track_list", LumaTrackKt.toAnalyticsString(project.getTrackList()));
            linkedHashMap2.put("project_frame_rate_type", s);
            linkedHashMap2.put("project_aspect_ratio_type", s2);
            linkedHashMap2.put("project_color_space_type", s3);
        }
        return linkedHashMap;
    }

    public final void trackEvent(AnalyticsEvent event) {
        // Wraps the event with this tracker in a LogAnalyticsEventAction and passes it to l3.R0
        // with this tracker as scope; trackException, logError and logThrowable follow the same
        // pattern with their own actions.
        com.google.android.gms.internal.measurement.l3.R0(this, null, null, new LogAnalyticsEventAction(this, event, null), 3);
    }

    public final void trackException(AnalyticsException exception) {
        com.google.android.gms.internal.measurement.l3.R0(this, null, null, new AnalyticsErrorSuspend(this, exception, null), 3);
    }

    public final void logError(String event, Exception error, HashMap params) {
        com.google.android.gms.internal.measurement.l3.R0(this, null, null, new ErrorReportSuspend(this, error, params, null), 3);
    }

    /** A user action of the filter and frame-fit screens, kept in the crash log. */
    public final void trackAction(String actionId) {
        this.settings.log(actionId);
    }

    /** logThrowable under the name TrackCoroutineHandler calls. */
    public final void reportException(String event, Throwable throwable) {
        logThrowable(event, throwable);
    }

    /** logThrowable under the name ProjectFragment calls. */
    public final void trackError(String event, Throwable throwable) {
        logThrowable(event, throwable);
    }

    public final void logThrowable(String event, Throwable throwable) {
        com.google.android.gms.internal.measurement.l3.R0(this, null, null, new LogErrorAction(this, throwable, null), 3);
    }

    public final LinkedHashMap<String, String> getAnalyticsParams(Project project) {
        return buildProjectParams(project);
    }

    public final LinkedHashMap<String, String> getProjectParams(Project project) {
        return buildProjectParams(project);
    }

    public final void logEvent(AnalyticsEvent event) {
        trackEvent(event);
    }

    public final void logException(AnalyticsException exception) {
        trackException(exception);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Builds a new Job on every call, so no single Job ties together the work started through
        // this scope; the work runs on Dispatchers.Default.
        return JobKt.Job(null).plus(Dispatchers.getDefault());
    }
}
