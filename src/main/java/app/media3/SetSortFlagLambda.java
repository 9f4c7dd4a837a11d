/*
 * Suspend edit block that writes the captured boolean under MediaRepository.sortFlagKey in the
 * MutablePreferences it is given. create makes a copy that holds the preferences as scope. invoke
 * runs that copy once and returns Unit without suspending.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SetSortFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    /**
     * This is null on the instance create is called on; only the copy gets the preferences.
     */
    public Object scope;

    public SetSortFlagLambda(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        SetSortFlagLambda lambda = new SetSortFlagLambda(this.enabled, completion);
        lambda.scope = object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SetSortFlagLambda lambda = (SetSortFlagLambda)this.create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This throws only for a failed resumed value; otherwise the flag is written and Unit
        // returned.
        ResultKt.throwOnFailure(object);
        ((MutablePreferences)this.scope).set(MediaRepository.sortFlagKey, this.enabled);
        return Unit.INSTANCE;
    }
}
