package app.project;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The launched block of the project list's missing media button (ProjectListButtonClickListener):
 * runs CheckMissingMediaCoroutine.kt's checkMissingMedia on the project list's view model.
 */
public final class CheckMissingMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectViewModel viewModel;
    public int label;

    public CheckMissingMediaCoroutine(ProjectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckMissingMediaCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckMissingMediaCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object outcome = CheckMissingMediaCoroutineKt.checkMissingMedia(new MissingMediaCheckScope(this.viewModel), this);
            if (outcome == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
