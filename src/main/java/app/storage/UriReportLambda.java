/*
 * Suspend block that saves a java.net.URI, as its toString string, under ExportImportConstants.KEY
 * in a MutablePreferences. create gives a new instance the same URI and puts the preferences in
 * reporter. invoke runs that instance with Unit, and the body returns Unit without suspending.
 */
package app.storage;

import app.media3.ExportImportConstants;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.net.URI;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class UriReportLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final URI uri;
    public Object reporter;

    public UriReportLambda(URI uri, Continuation continuation)
    {
        // Arity 2 corresponds to invoke's preferences and continuation arguments.
        super(2, continuation);
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        UriReportLambda r2 = new UriReportLambda(this.uri, continuation);
        r2.reporter = obj;
        return r2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // The cast makes a MutablePreferences first argument a precondition, checked before the
        // write.
        return ((UriReportLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here; invoke passes Unit, so execution continues.
        ResultKt.throwOnFailure(result);
        MutablePreferences collector = (MutablePreferences) this.reporter;
        String tag = ExportImportConstants.TAG;
        Preferences.Key key = ExportImportConstants.KEY;
        String uriString = this.uri.toString();
        // Any earlier value under KEY is replaced by this string.
        collector.set(key, uriString);
        return Unit.INSTANCE;
    }
}
