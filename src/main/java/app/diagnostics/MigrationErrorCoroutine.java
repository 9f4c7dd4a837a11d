/*
 * Reports a failed migration to the editor view model as a ShowError, run once as a suspend lambda
 * in a coroutine scope. The body uses the exception's own message when it has one and otherwise a
 * string resource, then hands message and exception to showError; it never suspends.
 */
package app.diagnostics;

import com.luma_touch.lumafusion.edu.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MigrationErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public final Exception exception;

    public MigrationErrorCoroutine(EditorViewModel viewModel, Exception exception, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.exception = exception;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new MigrationErrorCoroutine(this.viewModel, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MigrationErrorCoroutine) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Throwable exception = this.exception;
        String message = exception.getMessage();
        EditorViewModel viewModel = this.viewModel;
        // A null message, as with exceptions built without one, falls back to the localized
        // resource so the shown error still has text.
        if (message == null) {
            message = viewModel.context.getResources().getString(R.string.error__external_luma_folder_migration_error);
        }
        // The exception travels with the message so whatever handles ShowError can still inspect
        // the original cause.
        viewModel.showError(new ShowError(message, exception));
        return Unit.INSTANCE;
    }
}
