/*
 * On launch, hands a VeldaDex.UserFilter through ViewFinder.runTask. On execute, saves it through
 * the repository's createUserVeldaDexFilter. The repository must be the PresetsRepositoryImpl
 * class, because of the cast.
 */
package preset.usecase;

import tasks.Task;

import app.async.ContextScope;

import kotlin.jvm.internal.Intrinsics;

import app.media3.PresetsRepositoryImpl;

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import repository.PresetsRepository;

import runner.ViewFinder;

/**
 * Task that creates a user frame-fit filter from the VeldaDex.UserFilter passed in as params.
 */
public final class AddVeldaDexFilterUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        VeldaDex.UserFilter userFilter = (VeldaDex.UserFilter) obj;
        if (userFilter != null) {
            // The repository's return value is passed straight back through the same continuation,
            // so either the suspension marker or the finished result reaches the caller unchanged.
            return ((PresetsRepositoryImpl) this.presetsRepo).createUserVeldaDexFilter(userFilter, continuation);
        }
        // Reached only when params is null; launch's cast lets null through.
        throw new IllegalStateException("Nullable params UseCase exception");
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        ViewFinder.runTask(this, vm, (VeldaDex.UserFilter) params, uiScope, onResult);
    }

    public AddVeldaDexFilterUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        this.presetsRepo = presetsRepo;
    }
}
