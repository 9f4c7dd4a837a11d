/*
 * launch casts params to VideoFilter.UserFilter and forwards it, with both scopes and the
 * callback, to ViewFinder.runTask. execute passes a non-null filter to createUserVideoFilter and
 * returns that call's result.
 */
package preset.usecase;

import tasks.Task;

import app.async.ContextScope;

import kotlin.jvm.internal.Intrinsics;

import app.media3.PresetsRepositoryImpl;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import repository.PresetsRepository;

import runner.ViewFinder;

public final class AddVideoFilterUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        VideoFilter.UserFilter userFilter = (VideoFilter.UserFilter) obj;
        if (userFilter != null) {
            return ((PresetsRepositoryImpl) this.presetsRepo).createUserVideoFilter(userFilter, continuation);
        }
        throw new IllegalStateException("Nullable params UseCase exception");
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        // A params object of the wrong type throws ClassCastException here, before runTask is
        // called. Null still passes the cast.
        ViewFinder.runTask(this, vm, (VideoFilter.UserFilter) params, uiScope, onResult);
    }

    public AddVideoFilterUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        // presetsRepo must be a PresetsRepositoryImpl at runtime, since execute casts it before
        // each call. The null check above only rules out a missing repository.
        this.presetsRepo = presetsRepo;
    }
}
