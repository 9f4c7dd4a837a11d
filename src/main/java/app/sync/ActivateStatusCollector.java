/*
 * Writes one boolean into a MutablePreferences object under BoolSettingKeys.activateStatus. create
 * binds the preferences argument to a new copy that keeps the same enabled flag. invoke chains
 * create and invokeSuspend, and invokeSuspend does the single write without ever suspending.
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
 * Stores the activate status flag in the preferences.
 */
public final class ActivateStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. It must be a MutablePreferences when invokeSuspend runs, or the cast
     * there throws ClassCastException.
     */
    public Object preferences;
    public final boolean enabled;

    public ActivateStatusCollector(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivateStatusCollector collector = new ActivateStatusCollector(this.enabled, continuation);
        collector.preferences = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ActivateStatusCollector collector = (ActivateStatusCollector) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // The write happens synchronously here. Whatever invokeSuspend returns is dropped, and
        // Unit is returned instead.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(BoolSettingKeys.activateStatus, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
