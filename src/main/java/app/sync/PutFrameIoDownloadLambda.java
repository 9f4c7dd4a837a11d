/*
 * Suspend block that puts an integer under the Frame.io-download key of a MutablePreferences:
 * create links the preferences to a fresh copy, invoke executes that copy immediately, and
 * invokeSuspend carries out the write.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class PutFrameIoDownloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int value;

    /**
     * Only create fills this; an instance made by the constructor alone keeps null here, and
     * invokeSuspend would then throw on the set call.
     */
    public Object result;

    public PutFrameIoDownloadLambda(int i, Continuation continuation) {
        super(2, continuation);
        this.value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PutFrameIoDownloadLambda putFrameIoDownloadLambda = new PutFrameIoDownloadLambda(this.value, continuation);
        putFrameIoDownloadLambda.result = obj;
        return putFrameIoDownloadLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PutFrameIoDownloadLambda putFrameIoDownloadLambda = (PutFrameIoDownloadLambda) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped and Unit is reported.
        putFrameIoDownloadLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown first; otherwise a value of 0 is written as Integer 0 under
        // frameIoDownloadKey.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(SettingsKeys.frameIoDownloadKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
