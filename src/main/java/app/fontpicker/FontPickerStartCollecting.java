/*
 * Coroutine body that, once started in a scope, hands three observers of a FontPickerPopup to
 * l3.R0 with that same scope: ObserveFontsState, ObserveFontsSelection and ObserveFontsUpdates, in
 * that order. create copies the popup into a fresh instance and stores the scope. invoke builds
 * such an instance and runs invokeSuspend on it directly.
 */
package app.fontpicker;

import com.google.android.gms.internal.measurement.l3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FontPickerStartCollecting extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final FontPickerPopup fontPicker;

    public FontPickerStartCollecting(
        final FontPickerPopup fontPicker,
        final Continuation    continuation) {
        super(2, continuation);
        this.fontPicker = fontPicker;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation completion) {
        final var continuation = new FontPickerStartCollecting(fontPicker, completion);
        // The scope is kept because invokeSuspend reads it back and passes it along with each
        // observer.
        continuation.scope = obj;
        return continuation;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((FontPickerStartCollecting) create(
                (CoroutineScope) obj,
                (Continuation) obj2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any observer is handed over.
        ResultKt.throwOnFailure(obj);
        final var coroutineScope = (CoroutineScope) scope;
        l3.R0(
                coroutineScope, null, null,
                new ObserveFontsState(fontPicker, null), 3);
        l3.R0(
                coroutineScope, null, null,
                new ObserveFontsSelection(fontPicker, null), 3);
        l3.R0(
                coroutineScope, null, null,
                new ObserveFontsUpdates(fontPicker, null), 3);
        // Returns Unit without suspending itself.
        return Unit.INSTANCE;
    }
}
