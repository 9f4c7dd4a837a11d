/*
 * Suspend block that writes code as an Integer under snapshotImagesKey in a MutablePreferences.
 * create copies code into a new instance and keeps the preferences in scope, invoke runs that
 * instance at once with Unit, and invokeSuspend performs the write.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class IntSuspendLambdaZ2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend casts it back.
     */
    public Object scope;
    /**
     * The number to store; create copies it into each new instance.
     */
    public final int code;

    public IntSuspendLambdaZ2(int i, Continuation continuation) {
        super(2, continuation);
        this.code = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IntSuspendLambdaZ2 intSuspendLambdaZ2 = new IntSuspendLambdaZ2(this.code, continuation);
        intSuspendLambdaZ2.scope = obj;
        return intSuspendLambdaZ2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to MutablePreferences, so a wrong type throws before any
        // write; the body's result is dropped and Unit is returned.
        IntSuspendLambdaZ2 intSuspendLambdaZ2 = (IntSuspendLambdaZ2) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        intSuspendLambdaZ2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set(SettingsKeys.snapshotImagesKey, new Integer(this.code));
        return Unit.INSTANCE;
    }
}
