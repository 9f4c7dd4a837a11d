/*
 * A suspending edit block that stores its name string under GcWorker.NAME_KEY in the preferences
 * it is given. create binds a fresh copy to one preferences object, and invoke runs that copy
 * straight through.
 */
package app.media3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SettingNameLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $name;
    public Object L$0;

    public SettingNameLambda(String str, Continuation continuation) {
        super(2, continuation);
        this.$name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a new instance that keeps the captured name and holds the preferences in
        // L$0 for invokeSuspend.
        SettingNameLambda settingNameLambda = new SettingNameLambda(this.$name, continuation);
        settingNameLambda.L$0 = obj;
        return settingNameLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingNameLambda settingNameLambda = (SettingNameLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so it runs once here and its result is discarded in favour of
        // Unit.
        settingNameLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failure result, so the edit is not made.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.L$0).set(GcWorker.NAME_KEY, this.$name);
        return Unit.INSTANCE;
    }
}
