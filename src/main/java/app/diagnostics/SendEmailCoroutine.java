/*
 * Opens the system app chooser for a prepared send intent from a MainActivity, run once as a
 * suspend lambda. The body wraps the intent with Intent.createChooser under the title "Send via
 * email" and starts it from the activity, then returns Unit without suspending.
 */
package app.diagnostics;

import android.content.Intent;

import com.pelnodor.luma.ui.main.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendEmailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Intent intent;

    public SendEmailCoroutine(MainActivity activity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SendEmailCoroutine(this.activity, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SendEmailCoroutine) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The chooser asks the user to pick the receiving app each time instead of going to a
        // remembered default.
        Intent chooser = Intent.createChooser(this.intent, "Send via email");
        this.activity.startActivity(chooser);
        return Unit.INSTANCE;
    }
}
