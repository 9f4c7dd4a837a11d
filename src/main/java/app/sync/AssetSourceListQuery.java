/*
 * Runs one project-relation DAO query as a coroutine body. invoke makes a fresh instance bound to
 * the same repository through create, then runs invokeSuspend once. That call rethrows a failed
 * incoming result, then returns the DAO's asset source list for all projects straight to the
 * caller, with no suspension point in between.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AssetSourceListQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public AssetSourceListQuery(ProjectCacheRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    public final ProjectCacheRepository repository;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AssetSourceListQuery(repository, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument must be a CoroutineScope or the cast throws; create then ignores it,
        // so only the repository shapes the result.
        return ((AssetSourceListQuery) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        return repository.relationProjectDao.getAllProjectsAssetSrcList();
    }
}
