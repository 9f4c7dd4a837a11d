/*
 * Suspend block that takes a MutablePreferences and empties it, then returns Unit. create binds
 * the preferences to a new instance through scope, invoke builds that instance and runs its body
 * at once, and invokeSuspend clears the entries.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class CacheClearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend casts it back, so create must
     * set it before the body runs.
     */
    public Object scope;

    public CacheClearLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CacheClearLambda cacheClearLambda = new CacheClearLambda(continuation);
        cacheClearLambda.scope = obj;
        return cacheClearLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheClearLambda cacheClearLambda = (CacheClearLambda) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cacheClearLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke passes Unit, which never fails.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        preferences.clear();
        preferences.clear();
        return Unit.INSTANCE;
    }
}
