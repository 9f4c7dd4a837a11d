/*
 * Writes an int status code into a MutablePreferences object under BoolSettingKeys.configStatus.
 * create copies the fixed statusCode into a fresh instance bound to the preferences argument.
 * invoke then runs that copy's invokeSuspend at once, which performs the one write without
 * suspending.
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
 * Stores the config status code in the preferences.
 */
public final class ConfigStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final int statusCode;

    public ConfigStatusCollector(int i, Continuation continuation) {
        super(2, continuation);
        this.statusCode = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call leaves this one unchanged, so the same template can be invoked
        // for many preferences objects.
        ConfigStatusCollector collector = new ConfigStatusCollector(this.statusCode, continuation);
        collector.preferences = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ConfigStatusCollector collector = (ConfigStatusCollector) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, before anything is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(BoolSettingKeys.configStatus, new Integer(this.statusCode));
        return Unit.INSTANCE;
    }
}
