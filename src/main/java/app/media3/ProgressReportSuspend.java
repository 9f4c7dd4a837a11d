/*
 * Coroutine body that writes a fixed int into the MutablePreferences it receives, under
 * SettingsStore.sortingTypeKey. create copies value into a new instance and keeps the receiver in
 * scope; invoke builds that instance and runs invokeSuspend at once, returning Unit, so the write
 * finishes without suspending.
 */
package app.media3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ProgressReportSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int value;
    public Object scope;

    public ProgressReportSuspend(int i, Continuation continuation) {
        super(2, continuation);
        this.value = i;
    }

    public final Continuation create(Object scope, Continuation continuation) {
        int i = this.value;
        ProgressReportSuspend progressReportSuspend = new ProgressReportSuspend(i, continuation);
        progressReportSuspend.scope = scope;

        return progressReportSuspend;
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;

        ProgressReportSuspend progressReportSuspend = (ProgressReportSuspend) create(obj, continuation);
        Unit unit = Unit.INSTANCE;

        progressReportSuspend.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result delivered to this body is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        // scope must hold the MutablePreferences given to create; any other receiver fails this
        // cast with ClassCastException.
        MutablePreferences preferences = (MutablePreferences) this.scope;

        preferences.set(SettingsStore.sortingTypeKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
