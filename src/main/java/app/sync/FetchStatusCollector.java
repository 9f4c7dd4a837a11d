/*
 * Writes one boolean under BoolSettingKeys.fetchStatus into a MutablePreferences object. Each
 * invoke makes a fresh copy through create, with the same enabled value and the given preferences,
 * then runs its invokeSuspend at once. That body performs one set call and never suspends.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

/**
 * Stores the fetch status flag in the preferences.
 */
public final class FetchStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * Fixed at construction and carried into every copy that create makes, so all writes from one
     * collector store the same value.
     */
    public final boolean enabled;

    public FetchStatusCollector(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FetchStatusCollector collector = new FetchStatusCollector(this.enabled, continuation);
        collector.preferences = value;
        return collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        FetchStatusCollector collector = (FetchStatusCollector) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed as the resume value is rethrown here, before the write.
        ResultKt.throwOnFailure(it);
        ((MutablePreferences) this.preferences).set(BoolSettingKeys.fetchStatus, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
