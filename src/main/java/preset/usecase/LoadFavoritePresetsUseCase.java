/*
 * Reloads the VeldaDex presets. execute ignores its params argument and returns the result of the
 * repository's reloadVeldaDexPresets. launch forwards params uncast to ViewFinder.runTask, so any
 * value, null included, is accepted.
 */
package preset.usecase;

import tasks.Task;

import app.async.ContextScope;

import kotlin.jvm.internal.Intrinsics;

import app.media3.PresetsRepositoryImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import repository.PresetsRepository;

import runner.ViewFinder;

public final class LoadFavoritePresetsUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // obj is never read, so there is no null check here, unlike in the add and rename tasks.
        return ((PresetsRepositoryImpl) this.presetsRepo).reloadVeldaDexPresets(continuation);
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        ViewFinder.runTask(this, vm, params, uiScope, onResult);
    }

    public LoadFavoritePresetsUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        this.presetsRepo = presetsRepo;
    }
}
