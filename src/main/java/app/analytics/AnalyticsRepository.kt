package app.analytics

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException

/**
 * Analytics and error reports (app.media3.AnalyticsTracker sends them to Firebase). The project
 * parameters and the exception report go by two names each, as the callers use them.
 */
interface AnalyticsRepository {
    /** The project's settings as event parameters; empty without a project. */
    fun buildProjectParams(project: Project?): LinkedHashMap<String, String>

    fun getAnalyticsParams(project: Project?): LinkedHashMap<String, String>

    fun getProjectParams(project: Project?): LinkedHashMap<String, String>

    fun trackEvent(event: AnalyticsEvent)

    /** A user action (a view model's "Class::method" name), kept in the crash log. */
    fun trackAction(actionId: String)

    fun trackException(exception: AnalyticsException)

    fun logException(exception: AnalyticsException)

    fun logError(eventName: String, exception: Exception, additionalParams: HashMap<String, String>)
}
