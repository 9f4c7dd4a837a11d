/*
 * Coroutine body that decides what follows a failure given as cause. invoke builds a fresh
 * instance on the given continuation and runs invokeSuspend once, which never suspends. A Retrofit
 * HttpException with status 401 leads to an OAuth login request for the stored path. Every other
 * throwable goes to the view model's launch context handler together with the stored
 * CoroutineContext.
 */
package app.exportimport;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import retrofit2.HttpException;

public final class UnauthorizedRetryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable cause;
    /**
     * Context handed to handleException with cause; the 401 branch does not use it.
     */
    public final CoroutineContext errorTarget;
    public final ExportImportPath path;
    public final ExportViewModel presenter;

    public UnauthorizedRetryContinuation(Throwable th, ExportViewModel exportViewModel, ExportImportPath exportImportPath, CoroutineContext coroutineContext, Continuation continuation) {
        super(2, continuation);
        this.cause = th;
        this.presenter = exportViewModel;
        this.path = exportImportPath;
        this.errorTarget = coroutineContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All four captured values are carried into the new instance, so the same cause is routed
        // on each launch.
        return new UnauthorizedRetryContinuation(this.cause, this.presenter, this.path, this.errorTarget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnauthorizedRetryContinuation continuation = (UnauthorizedRetryContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before cause is examined.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.cause;
        // A 401 response asks for a new login for this path; other errors go to the handler
        if ((th instanceof HttpException) && ((HttpException) th).code() == 401) {
            ExportViewModel.requestOAuthLogin(this.presenter, this.path);
        } else {
            // Non-HTTP throwables and HTTP codes other than 401, such as 403 or 500, take this
            // branch.
            this.presenter.launchContext().handleException(this.errorTarget, th);
        }
        return Unit.INSTANCE;
    }
}
