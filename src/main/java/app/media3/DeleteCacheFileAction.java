/*
 * Coroutine body that removes the entry named by id under a directory derived from the
 * repository's context; invoke builds a fresh copy through create and runs it once with Unit.
 */
package app.media3;

import java.io.File;

import app.filters.animation.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteCacheFileAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LumaProjectRepo repository;
    public final long id;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteCacheFileAction(this.repository, this.id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCacheFileAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The path is that directory's absolute path, a separator and the id: with a directory of
        // /x/cache and an id of 42 it is /x/cache/42.
        File file = new File(CommonUtils.builderOf(com.google.gson.internal.r_2.G(this.repository.context).getAbsolutePath(), File.separator).append(this.id).toString());
        // A missing entry is skipped; deleteRecursively removes a folder with all its contents, or
        // a single file, and its boolean result is discarded.
        if (file.exists()) {
            FilesKt.deleteRecursively(file);
        }
        return Unit.INSTANCE;
    }

    public DeleteCacheFileAction(LumaProjectRepo lumaProjectRepo, long id, Continuation continuation) {
        super(2, continuation);
        this.repository = lumaProjectRepo;
        this.id = id;
    }
}
