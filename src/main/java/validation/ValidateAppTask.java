/*
 * Runs the account refresh as a suspend-lambda state machine. The label field records how far the
 * body got: invokeSuspend starts at label 0, and if the call suspends, it is resumed later at
 * label 1. create makes a fresh copy for each launch, so every run starts at label 0.
 */
package validation;

import app.license.ByteBotCoordinator;
import app.license.LicenseRefreshCoroutineKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of "change account" in the licence error dialog (MainActivityDialogClickListener
 * 5): refreshLicense revokes the app's Google access, then callback (MainActivityAction 17) gets
 * Unit on the main thread and the activity checks the licence again.
 */
public final class ValidateAppTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ByteBotCoordinator validator;
    public final Function1 callback;
    /**
     * 0 before the first run, 1 once refreshLicense has been called; any other value is rejected.
     */
    public int label;

    public ValidateAppTask(ByteBotCoordinator validator, Function1 callback, Continuation completion) {
        super(2, completion);
        this.validator = validator;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ValidateAppTask(this.validator, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ValidateAppTask) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before the call, so a suspended refreshLicense that later resumes this
                // object goes to case 1 and does not start the refresh again.
                this.label = 1;
                Function1 callback = this.callback;
                Object refreshed = LicenseRefreshCoroutineKt.refreshLicense(this.validator, () -> {
                    callback.invoke(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }, this);
                // COROUTINE_SUSPENDED is passed up so the caller waits; the outcome comes back
                // through the later resume.
                if (refreshed == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // A refresh that failed while suspended arrives here as a failure and is rethrown
                // to the launching scope.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
