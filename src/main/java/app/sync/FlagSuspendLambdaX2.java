/*
 * Suspend block that writes enabled under shouldShowTutorialKey in a MutablePreferences. create
 * copies enabled into a new instance and keeps the preferences in scope, invoke runs that instance
 * at once with Unit, and invokeSuspend performs the write.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class FlagSuspendLambdaX2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend casts it back.
     */
    public Object scope;
    /**
     * The flag to store; create copies it into each new instance.
     */
    public final boolean enabled;

    public FlagSuspendLambdaX2(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagSuspendLambdaX2 flagSuspendLambdaX2 = new FlagSuspendLambdaX2(this.enabled, continuation);
        flagSuspendLambdaX2.scope = obj;
        return flagSuspendLambdaX2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to MutablePreferences, so a wrong type throws before any
        // write; the body's result is dropped and Unit is returned.
        FlagSuspendLambdaX2 flagSuspendLambdaX2 = (FlagSuspendLambdaX2) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagSuspendLambdaX2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set(SettingsKeys.shouldShowTutorialKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
