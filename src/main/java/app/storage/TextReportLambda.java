/*
 * Suspend block that stores text under ExportImportConstants.KEY in a MutablePreferences. create
 * copies text into a new instance and keeps the preferences in reporter. invoke then runs the body
 * with Unit, and the body writes without suspending.
 */
package app.storage;

import app.media3.ExportImportConstants;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class TextReportLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final String text;
    public Object reporter;

    public TextReportLambda(String str, Continuation continuation)
    {
        // Arity 2 matches the preferences and continuation that invoke receives.
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        TextReportLambda r2 = new TextReportLambda(this.text, continuation);
        r2.reporter = obj;
        return r2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // A non-MutablePreferences first argument throws ClassCastException here, before any
        // write.
        return ((TextReportLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if a failed Result is passed in; from invoke it is always Unit.
        ResultKt.throwOnFailure(result);
        MutablePreferences collector = (MutablePreferences) this.reporter;
        String tag = ExportImportConstants.TAG;
        Preferences.Key key = ExportImportConstants.KEY;
        // Overwrites whatever KEY held with text.
        collector.set(key, this.text);
        return Unit.INSTANCE;
    }
}
