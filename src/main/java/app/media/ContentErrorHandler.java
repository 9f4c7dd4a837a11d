/*
 * Coroutine exception handler that, whatever the failure, schedules removal of one media kind from
 * its MediaSyncer's excludedTypes. The kind chosen at construction decides which Remove task is
 * built, and that task goes to l3.R0 with owner.coroutineScope and owner.mutex.
 */
package app.media;

import analytics.AnalyticsModule;

import com.google.android.gms.internal.measurement.l3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ContentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final MediaSyncer owner;

    public ContentErrorHandler(MediaSyncer owner, int kind) {
        // AnalyticsModule.INSTANCE serves as this element's key in the coroutine context.
        super(AnalyticsModule.INSTANCE);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        app.async.ContextScope contextScope;
        Function2 removeTask;
        int kind = this.kind;
        MediaSyncer owner = this.owner;
        // The throwable and the context are not inspected; kind 0 picks audio, 1 picks photo and
        // any other value picks video.
        switch (kind) {
            case 0:
                contextScope = owner.coroutineScope;
                removeTask = new RemoveAudioTask(owner, null);
                l3.R0(contextScope, owner.mutex, null, removeTask, 2);
                return;
            case 1:
                contextScope = owner.coroutineScope;
                removeTask = new RemovePhotoTask(owner, null);
                l3.R0(contextScope, owner.mutex, null, removeTask, 2);
                return;
            default:
                contextScope = owner.coroutineScope;
                removeTask = new RemoveVideoTask(owner, null);
                l3.R0(contextScope, owner.mutex, null, removeTask, 2);
                return;
        }
    }
}
