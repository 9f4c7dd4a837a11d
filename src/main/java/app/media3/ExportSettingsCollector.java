/*
 * Suspend block that writes a boolean into MutablePreferences under MediaRepository.ENABLED_KEY.
 * create builds a fresh instance carrying the same enabled flag and stores the given preferences
 * as collector. invoke does this and runs invokeSuspend at once, which stores the flag and returns
 * Unit without suspending.
 */
package app.media3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ExportSettingsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public final boolean enabled;

    public ExportSettingsCollector(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExportSettingsCollector exportSettingsCollector = new ExportSettingsCollector(this.enabled, continuation);
        // collector has to be set here, because invokeSuspend casts it to MutablePreferences.
        exportSettingsCollector.collector = obj;
        return exportSettingsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportSettingsCollector) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failure, this throws it before any preference is
        // written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.collector).set(MediaRepository.ENABLED_KEY, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
