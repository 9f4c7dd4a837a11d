/*
 * Preferences edit step that empties the MutablePreferences it receives. create binds the
 * preferences to a fresh instance and invoke runs that instance at once. invokeSuspend does the
 * clearing without suspending and returns Unit.
 */
package app.media3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ClearSetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public ClearSetEffect(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearSetEffect clearSetEffect = new ClearSetEffect(continuation);
        clearSetEffect.L$0 = obj;
        return clearSetEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run works on its own copy bound to the given preferences, so no two edits share the
        // L$0 field.
        ClearSetEffect clearSetEffect = (ClearSetEffect) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearSetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in obj is rethrown before any key is touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        preferences.clear();
        preferences.clear();
        return Unit.INSTANCE;
    }
}
