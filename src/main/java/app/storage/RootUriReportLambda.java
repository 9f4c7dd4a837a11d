/*
 * Suspend block that writes rootUri, in its toString form, into a MutablePreferences under
 * ExportImportConstants.KEY. invoke builds a fresh instance through create, which copies the Uri
 * and stores the preferences in reporter, then runs the body with Unit. The body finishes without
 * suspending and returns Unit.
 */
package app.storage;

import android.net.Uri;
import app.media3.ExportImportConstants;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class RootUriReportLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final Uri rootUri;
    public Object reporter;

    public RootUriReportLambda(Uri uri, Continuation continuation)
    {
        // Arity 2 matches invoke's two arguments, the preferences and the continuation.
        super(2, continuation);
        this.rootUri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        RootUriReportLambda r2 = new RootUriReportLambda(this.rootUri, continuation);
        r2.reporter = obj;
        return r2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // The first argument must be a MutablePreferences, or the cast throws before anything is
        // written.
        return ((RootUriReportLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, so the write
        // goes ahead.
        ResultKt.throwOnFailure(result);
        MutablePreferences collector = (MutablePreferences) this.reporter;
        String tag = ExportImportConstants.TAG;
        Preferences.Key key = ExportImportConstants.KEY;
        String uriString = this.rootUri.toString();
        // Replaces any value already stored under KEY with the Uri string.
        collector.set(key, uriString);
        return Unit.INSTANCE;
    }
}
